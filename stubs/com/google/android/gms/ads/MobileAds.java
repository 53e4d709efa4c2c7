package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: its entry point, giving the stand-in's own version. */
public final class MobileAds {
  private MobileAds() {}

  public static VersionInfo getVersion() {
    return new VersionInfo(0, 1, 0);
  }
}
