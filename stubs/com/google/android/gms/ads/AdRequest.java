package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a request; the stand-in's service fills on the ad unit id alone, so it carries nothing. */
public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
