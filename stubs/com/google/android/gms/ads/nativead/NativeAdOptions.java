package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the publisher's options for a native ad. */
public final class NativeAdOptions {
  private final VideoOptions videoOptions;
  private final boolean returnUrlsForImageAssets;
  private final boolean requestMultipleImages;
  private final int mediaAspectRatio;
  private final int adChoicesPlacement;

  private NativeAdOptions(Builder builder) {
    videoOptions = builder.videoOptions;
    returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
    requestMultipleImages = builder.requestMultipleImages;
    mediaAspectRatio = builder.mediaAspectRatio;
    adChoicesPlacement = builder.adChoicesPlacement;
  }

  public VideoOptions getVideoOptions() {
    return videoOptions;
  }

  public boolean shouldReturnUrlsForImageAssets() {
    return returnUrlsForImageAssets;
  }

  public boolean shouldRequestMultipleImages() {
    return requestMultipleImages;
  }

  public int getMediaAspectRatio() {
    return mediaAspectRatio;
  }

  public int getAdChoicesPlacement() {
    return adChoicesPlacement;
  }

  public static final class Builder {
    private VideoOptions videoOptions;
    private boolean returnUrlsForImageAssets;
    private boolean requestMultipleImages;
    private int mediaAspectRatio;
    /**
     * Left unset, the placement stays zero in this stub, whereas the Google Mobile Ads builder
     * defaults it to its top-right AdChoices constant.
     */
    private int adChoicesPlacement;

    public Builder setVideoOptions(VideoOptions videoOptions) {
      this.videoOptions = videoOptions;
      return this;
    }

    public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
      this.returnUrlsForImageAssets = returnUrlsForImageAssets;
      return this;
    }

    public Builder setRequestMultipleImages(boolean requestMultipleImages) {
      this.requestMultipleImages = requestMultipleImages;
      return this;
    }

    public Builder setMediaAspectRatio(int mediaAspectRatio) {
      this.mediaAspectRatio = mediaAspectRatio;
      return this;
    }

    public Builder setAdChoicesPlacement(int adChoicesPlacement) {
      this.adChoicesPlacement = adChoicesPlacement;
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions(this);
    }
  }
}
