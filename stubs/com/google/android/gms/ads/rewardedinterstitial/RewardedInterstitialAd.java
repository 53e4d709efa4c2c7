package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.StandInService;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a rewarded interstitial ad. */
public final class RewardedInterstitialAd extends FullScreenAd {
  public static void load(
      Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
    StandInService.load(adUnitId, new RewardedInterstitialAd(), callback);
  }
}
