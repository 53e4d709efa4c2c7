/*
 * Unlike the SDK, where load methods default to reporting a not-supported failure, this stub makes
 * every load abstract, so each must be overridden.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import com.google.android.gms.ads.VersionInfo;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: the base of a mediation adapter, which the SDK creates by class name. */
public abstract class Adapter {
  public abstract void initialize(
      Context context,
      InitializationCompleteCallback callback,
      List<MediationConfiguration> mediationConfigurations);

  public abstract VersionInfo getVersionInfo();

  public abstract VersionInfo getSDKVersionInfo();

  public abstract void loadBannerAd(
      MediationBannerAdConfiguration configuration,
      MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback);

  public abstract void loadInterstitialAd(
      MediationInterstitialAdConfiguration configuration,
      MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback);

  public abstract void loadRewardedAd(
      MediationRewardedAdConfiguration configuration,
      MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);

  public abstract void loadRewardedInterstitialAd(
      MediationRewardedAdConfiguration configuration,
      MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);

  public abstract void loadNativeAdMapper(
      MediationNativeAdConfiguration configuration,
      MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> callback);
}
