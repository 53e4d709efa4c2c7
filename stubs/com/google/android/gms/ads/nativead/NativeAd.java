package com.google.android.gms.ads.nativead;

import android.os.Bundle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a served native ad. It has a headline naming its
 * ad unit id, body, call to action, advertiser, icon and media, but no price, store or rating.
 */
public final class NativeAd {
  private final String headline;
  private final List<Image> images = new ArrayList<>();
  private final Image icon = new Image();
  private final MediaContent mediaContent = new MediaContent(false, 16f / 9f);
  private final Bundle extras = new Bundle();
  private final AdListener listener;

  public NativeAd(String adUnitId, boolean multipleImages, AdListener listener) {
    this.headline = "Ad for " + adUnitId;
    this.listener = listener;
    for (int i = multipleImages ? 3 : 1; i > 0; i--) {
      images.add(new Image());
    }
  }

  public String getHeadline() {
    return headline;
  }

  public String getBody() {
    return "Served by the stand-in ad service.";
  }

  public String getCallToAction() {
    return "Open";
  }

  public String getAdvertiser() {
    return "Stand-in advertiser";
  }

  public Image getIcon() {
    return icon;
  }

  public List<Image> getImages() {
    return images;
  }

  public MediaContent getMediaContent() {
    return mediaContent;
  }

  public String getPrice() {
    return null;
  }

  public String getStore() {
    return null;
  }

  public Double getStarRating() {
    return null;
  }

  public Bundle getExtras() {
    return extras;
  }

  public void performClick() {
    listener.onAdClicked();
  }

  public void recordImpression() {
    listener.onAdImpression();
  }

  public static final class Image {}

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
