package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: what the host hands a load: its context and the
 * server parameters. The host here sets no extras, rating or tags (-1: unspecified).
 */
public class MediationAdConfiguration {
  private final Context context;
  private final Bundle serverParameters;
  private final Bundle mediationExtras = new Bundle();

  public MediationAdConfiguration(Context context, Bundle serverParameters) {
    this.context = context;
    this.serverParameters = serverParameters;
  }

  public Context getContext() {
    return context;
  }

  public Bundle getServerParameters() {
    return serverParameters;
  }

  public Bundle getMediationExtras() {
    return mediationExtras;
  }

  public boolean isTestRequest() {
    return false;
  }

  public String getMaxAdContentRating() {
    return null;
  }

  public int taggedForChildDirectedTreatment() {
    return -1;
  }

  public int taggedForUnderAgeTreatment() {
    return -1;
  }
}
