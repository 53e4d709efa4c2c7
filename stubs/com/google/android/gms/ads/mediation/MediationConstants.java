package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: mediation constants. */
public final class MediationConstants {
  /** The server parameters key of a custom event's value. */
  public static final String CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter";

  private MediationConstants() {}
}
