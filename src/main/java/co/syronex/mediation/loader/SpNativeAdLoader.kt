package co.syronex.mediation.loader

import android.Manifest

import androidx.annotation.RequiresPermission

import co.syronex.mediation.error.SpMediationError
import co.syronex.mediation.mapper.SpNativeAdMapper
import co.syronex.mediation.utils.Utils.logd
import co.syronex.mediation.utils.Utils.loge
import co.syronex.mediation.utils.Utils.logi

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConstants
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * This class represent the utility builder for the ad loading. It loads the native ad
 * with the help of [adConfiguration].
 *
 * By calling the method [loadAd] one can initiate the process of loading the ad with the
 * configuration provided in the constructor.
 *
 * @property adConfiguration the configuration for loading the ad, eg. context
 * @property callback the callback for the ad loading process, it provides information about
 * the occurred events.
 */
class SpNativeAdLoader constructor(
    val adConfiguration: MediationNativeAdConfiguration,
    val callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>,
) : NativeAdMapper() {

    val PREFIX: String = javaClass.simpleName

    /**
     * Set when a success is reported, normally from onNativeAdFetched, so every read is guarded
     * by isInitialized.
     */
    private lateinit var nativeAdCallback: MediationNativeAdCallback

    var nativeAd: NativeAd? = null

    /**
     * Loads the ad with a given configuration
     * It requires a non-empty server parameter to receive the ad.
     * Starts the process of fetching the ad
     */
    @RequiresPermission(Manifest.permission.INTERNET)
    fun loadAd() {
        logi("Begin loading native ad.")

        // The "parameter" server value is passed to AdLoader.Builder as the ad unit ID for the
        // request.
        val adUnitId: String? = adConfiguration.serverParameters.getString(MediationConstants.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, null)
        // Don't proceed if there's no server parameter
        if (adUnitId.isNullOrEmpty()) {
            // An empty string is rejected the same as a missing one, and no load is started.
            callback.onFailure(SpMediationError.createCustomEventNoAdIdError())
            return
        }

        logd("Received server parameter.")

        // nativeAdOptions can be null
        val nativeAdOptions: NativeAdOptions? = adConfiguration.nativeAdOptions
        // The builder starts from its defaults and copies the publisher's options only when they
        // are present.
        val nativeAdOptionsBuilder: NativeAdOptions.Builder = NativeAdOptions.Builder()

        if (nativeAdOptions != null) {
            // request options if not null
            val videoOptions = nativeAdOptions.videoOptions
            // Video options are copied only when set, so the builder's own default is kept
            // otherwise.
            if (videoOptions != null) {
                nativeAdOptionsBuilder.setVideoOptions(videoOptions)
            }

            nativeAdOptionsBuilder.setReturnUrlsForImageAssets(
                nativeAdOptions.shouldReturnUrlsForImageAssets()
            )

            nativeAdOptionsBuilder.setRequestMultipleImages(
                nativeAdOptions.shouldRequestMultipleImages()
            )

            nativeAdOptionsBuilder.setMediaAspectRatio(nativeAdOptions.mediaAspectRatio)
            nativeAdOptionsBuilder.setAdChoicesPlacement(nativeAdOptions.adChoicesPlacement)
        }

        // The request carries no extras or targeting.
        val adRequest = AdRequest.Builder().build()

        logd("Start fetching native ad.")

        val adLoader = AdLoader.Builder(adConfiguration.context, adUnitId)
            .withNativeAdOptions(nativeAdOptionsBuilder.build())
            .forNativeAd { ad -> onNativeAdFetched(ad = ad) }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    logd("Received the native ad.", PREFIX)

                    // onNativeAdFetched has already reported the success and stored its callback,
                    // so a load's onAdLoaded goes to the base AdListener: one success per load.
                    if (!::nativeAdCallback.isInitialized) {
                        nativeAdCallback = this@SpNativeAdLoader.callback.onSuccess(
                            this@SpNativeAdLoader
                        )
                    } else {
                        super.onAdLoaded()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loge("Failed to fetch the native ad. ${loadAdError.message}", PREFIX)

                    // The reference is cleared so a failed load leaves no ad from an earlier
                    // fetch.
                    this@SpNativeAdLoader.nativeAd = null
                    callback.onFailure(SpMediationError.createSyronexSdkError(loadAdError))
                }

                override fun onAdOpened() {
                    logd("The native ad was opened.")

                    // Before onSuccess has returned a callback, events go to the base AdListener
                    // instead of the mediation callback.
                    if (::nativeAdCallback.isInitialized) {
                        nativeAdCallback.onAdOpened()
                    } else {
                        super.onAdOpened()
                    }
                }

                override fun onAdClosed() {
                    logd("The native ad was closed.")

                    // The stored ad reference is cleared before the close is reported.
                    this@SpNativeAdLoader.nativeAd = null
                    if (::nativeAdCallback.isInitialized) {
                        nativeAdCallback.onAdClosed()
                    } else {
                        super.onAdClosed()
                    }
                }

                override fun onAdClicked() {
                    logd("The native ad was clicked.", PREFIX)

                    if (::nativeAdCallback.isInitialized) {
                        nativeAdCallback.reportAdClicked()
                    } else {
                        super.onAdClicked()
                    }
                }

                override fun onAdSwipeGestureClicked() {
                    logd("The native ad was clicked by swipe gesture.")

                    if (::nativeAdCallback.isInitialized) {
                        // A swipe gesture is reported as an ordinary click.
                        nativeAdCallback.reportAdClicked()
                    } else {
                        super.onAdSwipeGestureClicked()
                    }
                }

                override fun onAdImpression() {
                    logd("The native ad's impression reported.", PREFIX)

                    if (::nativeAdCallback.isInitialized) {
                        nativeAdCallback.reportAdImpression()
                    } else {
                        super.onAdImpression()
                    }
                }
            })
            .build()

        adLoader.loadAd(adRequest)
    }

    /**
     * Receives the fetched ad from forNativeAd, keeps it in nativeAd and passes a SpNativeAdMapper
     * wrapping it to onSuccess, whose callback then gets the ad's events.
     */
    private fun onNativeAdFetched(ad: NativeAd) {
        logd("Received the native ad.", PREFIX)

        this.nativeAd = ad

        val mapper = SpNativeAdMapper(ad)
        nativeAdCallback = callback.onSuccess(mapper)
    }

}
