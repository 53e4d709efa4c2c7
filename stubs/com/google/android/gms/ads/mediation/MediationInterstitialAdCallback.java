package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the host's side of a loaded interstitial's events. */
public interface MediationInterstitialAdCallback extends MediationAdCallback {
  void onAdFailedToShow(AdError error);
}
