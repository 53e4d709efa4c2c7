package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.StandInService;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial ad. */
public final class InterstitialAd extends FullScreenAd {
  public static void load(
      Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    StandInService.load(adUnitId, new InterstitialAd(), callback);
  }

  public void show(Activity activity) {
    show(activity, null);
  }
}
