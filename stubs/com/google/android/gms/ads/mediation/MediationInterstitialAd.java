package com.google.android.gms.ads.mediation;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a loaded interstitial ad, as the host shows it. */
public interface MediationInterstitialAd {
  void showAd(Context context);
}
