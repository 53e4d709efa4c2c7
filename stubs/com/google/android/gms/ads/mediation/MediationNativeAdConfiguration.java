package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: what the host hands a native load; the options may be null. */
public class MediationNativeAdConfiguration extends MediationAdConfiguration {
  private final NativeAdOptions nativeAdOptions;

  public MediationNativeAdConfiguration(
      Context context, Bundle serverParameters, NativeAdOptions nativeAdOptions) {
    super(context, serverParameters);
    this.nativeAdOptions = nativeAdOptions;
  }

  public NativeAdOptions getNativeAdOptions() {
    return nativeAdOptions;
  }
}
