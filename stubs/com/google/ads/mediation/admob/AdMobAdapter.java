package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the AdMob adapter class that network extras are keyed by. */
public final class AdMobAdapter {}
