package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a native ad's media. */
public final class MediaContent {
  private final boolean hasVideoContent;
  private final float aspectRatio;

  public MediaContent(boolean hasVideoContent, float aspectRatio) {
    this.hasVideoContent = hasVideoContent;
    this.aspectRatio = aspectRatio;
  }

  public boolean hasVideoContent() {
    return hasVideoContent;
  }

  public float getAspectRatio() {
    return aspectRatio;
  }
}
