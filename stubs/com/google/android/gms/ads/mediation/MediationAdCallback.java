package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the host's side of a loaded ad's events. */
public interface MediationAdCallback {
  void onAdOpened();

  void onAdClosed();

  void reportAdClicked();

  void reportAdImpression();
}
