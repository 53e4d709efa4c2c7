package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the events of a banner or native ad; each does nothing unless overridden. */
public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdOpened() {}

  public void onAdClosed() {}

  public void onAdClicked() {}

  public void onAdSwipeGestureClicked() {}

  public void onAdImpression() {}
}
