package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the events of a full-screen ad; each does nothing unless overridden. */
public abstract class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError error) {}

  public void onAdDismissedFullScreenContent() {}

  public void onAdClicked() {}

  public void onAdImpression() {}
}
