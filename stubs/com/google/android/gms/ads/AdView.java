package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view. Once loaded, attaching it to a window
 * records an impression and a click opens and closes the ad.
 */
public final class AdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;
  private boolean loaded;

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    LoadAdError error = StandInService.check(adUnitId);
    loaded = error == null;
    if (loaded) {
      adListener.onAdLoaded();
    } else {
      adListener.onAdFailedToLoad(error);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (loaded) {
      adListener.onAdImpression();
    }
  }

  @Override
  public boolean performClick() {
    boolean handled = super.performClick();
    if (loaded) {
      adListener.onAdClicked();
      adListener.onAdOpened();
      adListener.onAdClosed();
    }
    return handled;
  }
}
