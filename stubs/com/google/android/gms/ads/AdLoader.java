package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: loads a native ad for an ad unit id with the given options. */
public final class AdLoader {
  private static NativeAd lastNativeAd;
  private final Builder builder;

  private AdLoader(Builder builder) {
    this.builder = builder;
  }

  /** The native ad served last: the host's own handle on the ads it serves. */
  public static NativeAd getLastNativeAd() {
    return lastNativeAd;
  }

  public void loadAd(AdRequest request) {
    LoadAdError error = StandInService.check(builder.adUnitId);
    if (error != null) {
      builder.adListener.onAdFailedToLoad(error);
      return;
    }
    lastNativeAd = new NativeAd(
        builder.adUnitId, builder.options.shouldRequestMultipleImages(), builder.adListener);
    builder.nativeAdListener.onNativeAdLoaded(lastNativeAd);
    builder.adListener.onAdLoaded();
  }

  public static final class Builder {
    private final String adUnitId;
    private NativeAdOptions options = new NativeAdOptions.Builder().build();
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      this.options = options;
      return this;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.nativeAdListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
