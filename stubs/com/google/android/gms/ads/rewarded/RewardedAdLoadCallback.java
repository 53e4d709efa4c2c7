package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the result of a rewarded ad's load. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {}
