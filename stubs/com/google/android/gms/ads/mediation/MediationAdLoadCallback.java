package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the host's side of a load: success returns the callback for the ad's events. */
public interface MediationAdLoadCallback<AdT, CallbackT> {
  CallbackT onSuccess(AdT ad);

  void onFailure(AdError error);
}
