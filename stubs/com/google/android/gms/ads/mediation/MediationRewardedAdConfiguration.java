package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: what the host hands a rewarded load. */
public class MediationRewardedAdConfiguration extends MediationAdConfiguration {
  public MediationRewardedAdConfiguration(Context context, Bundle serverParameters) {
    super(context, serverParameters);
  }
}
