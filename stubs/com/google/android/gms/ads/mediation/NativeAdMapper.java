/*
 * Holds a native ad's assets in plain fields that the getters return unchanged, unlike the SDK
 * class, which also has click, impression and view-tracking hooks.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import com.google.android.gms.ads.nativead.NativeAd;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a native ad's assets as an adapter hands them to the host. */
public class NativeAdMapper {
  private String headline;
  private String body;
  private String callToAction;
  private String advertiser;
  private String price;
  private String store;
  private Double starRating;
  private NativeAd.Image icon;
  private List<NativeAd.Image> images;
  private Bundle extras = new Bundle();
  private boolean hasVideoContent;
  private float mediaContentAspectRatio;
  private boolean overrideClickHandling;
  private boolean overrideImpressionRecording;

  public String getHeadline() {
    return headline;
  }

  public void setHeadline(String headline) {
    this.headline = headline;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public String getAdvertiser() {
    return advertiser;
  }

  public void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getStore() {
    return store;
  }

  public void setStore(String store) {
    this.store = store;
  }

  public Double getStarRating() {
    return starRating;
  }

  public void setStarRating(Double starRating) {
    this.starRating = starRating;
  }

  public NativeAd.Image getIcon() {
    return icon;
  }

  public void setIcon(NativeAd.Image icon) {
    this.icon = icon;
  }

  public List<NativeAd.Image> getImages() {
    return images;
  }

  public void setImages(List<NativeAd.Image> images) {
    this.images = images;
  }

  public Bundle getExtras() {
    return extras;
  }

  public void setExtras(Bundle extras) {
    this.extras = extras;
  }

  public boolean getHasVideoContent() {
    return hasVideoContent;
  }

  public void setHasVideoContent(boolean hasVideoContent) {
    this.hasVideoContent = hasVideoContent;
  }

  /**
   * Nothing here reads this back, unlike the SDK class, which offers getMediaContentAspectRatio.
   */
  public void setMediaContentAspectRatio(float mediaContentAspectRatio) {
    this.mediaContentAspectRatio = mediaContentAspectRatio;
  }

  public boolean getOverrideClickHandling() {
    return overrideClickHandling;
  }

  public void setOverrideClickHandling(boolean overrideClickHandling) {
    this.overrideClickHandling = overrideClickHandling;
  }

  public boolean getOverrideImpressionRecording() {
    return overrideImpressionRecording;
  }

  public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
    this.overrideImpressionRecording = overrideImpressionRecording;
  }
}
