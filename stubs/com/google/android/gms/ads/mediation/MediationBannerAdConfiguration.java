package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.ads.AdSize;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: what the host hands a banner load. */
public class MediationBannerAdConfiguration extends MediationAdConfiguration {
  private final AdSize adSize;

  public MediationBannerAdConfiguration(Context context, Bundle serverParameters, AdSize adSize) {
    super(context, serverParameters);
    this.adSize = adSize;
  }

  public AdSize getAdSize() {
    return adSize;
  }
}
