package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: its ad service. A well
 * formed ad unit id (ca-app-pub-<digits>/<digits>) fills; any other fails as an invalid request.
 * Callbacks come on the calling thread.
 */
public final class StandInService {
  public static final String DOMAIN = "com.google.android.gms.ads";
  public static final int ERROR_CODE_INVALID_REQUEST = 1;

  private StandInService() {}

  /** Null when the ad unit id fills, else the error the load fails with. */
  public static LoadAdError check(String adUnitId) {
    if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
      return null;
    }
    return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId, DOMAIN);
  }

  public static <AdT> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
    LoadAdError error = check(adUnitId);
    if (error == null) {
      callback.onAdLoaded(ad);
    } else {
      callback.onAdFailedToLoad(error);
    }
  }
}
