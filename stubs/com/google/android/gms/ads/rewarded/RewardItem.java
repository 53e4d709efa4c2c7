package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the reward a show earns. */
public final class RewardItem {
  private final int amount;
  private final String type;

  public RewardItem(int amount, String type) {
    this.amount = amount;
    this.type = type;
  }
}
