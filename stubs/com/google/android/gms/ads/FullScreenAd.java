package com.google.android.gms.ads;

import android.app.Activity;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: what its three full-screen ad formats share. */
public abstract class FullScreenAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  /** Plays the ad through to its dismissal; rewardListener is null for an interstitial. */
  public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
    if (activity.isFinishing()) {
      fullScreenContentCallback.onAdFailedToShowFullScreenContent(
          new AdError(0, "The activity is finishing.", StandInService.DOMAIN));
      return;
    }
    fullScreenContentCallback.onAdShowedFullScreenContent();
    fullScreenContentCallback.onAdImpression();
    if (rewardListener != null) {
      rewardListener.onUserEarnedReward(new RewardItem(1, "coins"));
    }
    fullScreenContentCallback.onAdDismissedFullScreenContent();
  }
}
