package com.google.android.gms.ads.mediation;

import android.view.View;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: a loaded banner, as the host takes it. */
public interface MediationBannerAd {
  View getView();
}
