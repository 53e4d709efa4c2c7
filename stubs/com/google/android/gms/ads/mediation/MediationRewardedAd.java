package com.google.android.gms.ads.mediation;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a loaded rewarded ad, as the host shows it. */
public interface MediationRewardedAd {
  void showAd(Context context);
}
