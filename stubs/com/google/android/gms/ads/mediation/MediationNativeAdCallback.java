package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the host's side of a loaded native ad's events. */
public interface MediationNativeAdCallback extends MediationAdCallback {}
