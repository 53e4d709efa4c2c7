package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: told of the reward a rewarded ad's show earns. */
public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem reward);
}
