package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the host's side of a loaded rewarded ad's events. */
public interface MediationRewardedAdCallback extends MediationAdCallback {
  void onAdFailedToShow(AdError error);

  void onUserEarnedReward();
}
