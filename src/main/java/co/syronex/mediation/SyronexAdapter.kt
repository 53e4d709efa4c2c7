/*
 * Connects a set of ad loaders to the Google Mobile Ads mediation framework as an Adapter.
 * Initialization does no setup and reports success at once. Each load method builds a new loader
 * for its ad format from that request's configuration and callback, then starts it with loadAd.
 * That loader, not this class, answers the callback. The two version methods report the adapter's
 * own version, packed into three numbers, and the version of the Mobile Ads SDK in use.
 */
package co.syronex.mediation

import android.Manifest
import android.content.Context

import androidx.annotation.RequiresPermission

import co.syronex.mediation.loader.SpBannerAdLoader
import co.syronex.mediation.loader.SpInterstitialAdLoader
import co.syronex.mediation.loader.SpNativeAdLoader
import co.syronex.mediation.loader.SpRewardInterAdLoader
import co.syronex.mediation.loader.SpRewardedAdLoader
import co.syronex.mediation.utils.Utils.loge
import co.syronex.mediation.utils.Utils.logv
import co.syronex.mediation.utils.Utils.logw

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper

class SyronexAdapter : Adapter() {

    /**
     * The catch branch runs only if the success callback itself throws. It then reports failure
     * with the exception message, or with an empty string when the message is null.
     */
    override fun initialize(
        context: Context,
        callback: InitializationCompleteCallback,
        mediationConfigurationList: List<MediationConfiguration>
    ) {
        logv("Syronex Adapter initialized")

        try {
            callback.onInitializationSucceeded()
        } catch (exception: Exception) {
            loge("Failed to initialize Syronex Adapter: ${exception.message}", exception)
            callback.onInitializationFailed(exception.message.orEmpty())
        }
    }

    /**
     * Tells lint that callers must hold the INTERNET permission. The native load method carries
     * the same annotation.
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    override fun loadBannerAd(
        adConfiguration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
    ) {
        logv("loadBannerAd")

        // A fresh loader is made for each request, and the adapter keeps no reference to it after
        // loadAd returns.
        SpBannerAdLoader(adConfiguration, callback).also {
            it.loadAd()
        }
    }

    override fun loadInterstitialAd(
        adConfiguration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) {
        logv("loadInterstitialAd")

        SpInterstitialAdLoader(adConfiguration, callback).also {
            it.loadAd()
        }
    }

    override fun loadRewardedAd(
        adConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        logv("loadRewardedAd")

        SpRewardedAdLoader(adConfiguration, callback).also {
            it.loadAd()
        }
    }

    /**
     * Takes the same configuration and callback types as loadRewardedAd but hands them to a
     * separate loader.
     */
    override fun loadRewardedInterstitialAd(
        adConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        logv("loadRewardedInterstitialAd")

        SpRewardInterAdLoader(adConfiguration, callback).also {
            it.loadAd()
        }
    }

    @RequiresPermission(Manifest.permission.INTERNET)
    override fun loadNativeAdMapper(
        adConfiguration: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>
    ) {
        logv("loadNativeAdMapper")

        SpNativeAdLoader(adConfiguration, callback).also {
            it.loadAd()
        }
    }

    /**
     * The hard-coded string must split into two to four dot-separated integers. Otherwise require
     * throws an IllegalArgumentException. Any missing trailing component counts as 0.
     */
    override fun getVersionInfo(): VersionInfo {
        val versionString = "1.0.0"
        val parts = versionString.split('.')
        require(parts.size in 2..4) {
            "Invalid number of components in '$versionString'. Expected 2, 3, or 4."
        }

        // toIntOrNull drops any part that is not an integer, so a size mismatch below means at
        // least one component was not numeric.
        val numericParts = parts.mapNotNull { it.toIntOrNull() }
        require(numericParts.size == parts.size) {
            "Invalid component in '$versionString'. Must be integers."
        }

        val major = numericParts.getOrElse(0) { 0 }
        val minor = numericParts.getOrElse(1) { 0 }
        val hotfix = numericParts.getOrElse(2) { 0 }
        val videoDistributionVersion = numericParts.getOrElse(3) { 0 }
        // Third and fourth components are packed into the micro version
        val micro = hotfix * 100 + videoDistributionVersion

        return VersionInfo(major, minor, micro).also {
            logw("getVersionInfo: ${it.majorVersion}.${it.minorVersion}.${it.microVersion}")
        }
    }

    /**
     * Reports the Google Mobile Ads SDK version, copying its major, minor and micro components
     * into a new VersionInfo.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        val sdkVersion = MobileAds.getVersion().also {
            logw("getSDKVersionInfo: ${it.majorVersion}.${it.minorVersion}.${it.microVersion}")
        }
        return VersionInfo(
            sdkVersion.majorVersion,
            sdkVersion.minorVersion,
            sdkVersion.microVersion
        )
    }
}
