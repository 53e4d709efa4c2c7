package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the result of an interstitial's load. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {}
