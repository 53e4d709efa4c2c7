package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: told how an adapter's initialization ended. */
public interface InitializationCompleteCallback {
  void onInitializationSucceeded();

  void onInitializationFailed(String error);
}
