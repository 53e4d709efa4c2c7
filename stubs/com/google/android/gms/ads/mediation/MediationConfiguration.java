package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: one mediation setup handed to initialize. */
public final class MediationConfiguration {}
