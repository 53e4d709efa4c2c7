package com.google.android.gms.ads.rewarded;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.StandInService;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a rewarded ad. */
public final class RewardedAd extends FullScreenAd {
  public static void load(
      Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
    StandInService.load(adUnitId, new RewardedAd(), callback);
  }
}
