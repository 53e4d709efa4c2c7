/*
 * Bridges a Google Mobile Ads interstitial into the mediation custom-event interface. loadAd reads
 * the ad unit id from the server parameters, loads an InterstitialAd and attaches a full-screen
 * callback that forwards show, dismiss, click and impression events to the mediation show
 * callback. That show callback is returned by callback.onSuccess, and showAd later uses it to show
 * the held ad on an Activity. The two classes share interstitialAd, which is cleared on load
 * failure, show failure and dismissal, so loadAd must succeed before showAd can show anything.
 */
package co.syronex.mediation.loader

import android.app.Activity
import android.content.Context

import co.syronex.mediation.error.SpMediationError
import co.syronex.mediation.utils.Utils.logd
import co.syronex.mediation.utils.Utils.loge
import co.syronex.mediation.utils.Utils.logi

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConstants
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

class SpInterstitialAdLoader(
    val adConfiguration: MediationInterstitialAdConfiguration,
    val callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
) : MediationInterstitialAd {
    /**
     * Passed as the tag argument to the log helpers inside the load and full-screen callbacks.
     */
    val PREFIX = javaClass.simpleName

    /**
     * Set only from callback.onSuccess after a successful load, so every use that can run earlier
     * checks isInitialized first.
     */
    private lateinit var interstitialAdCallback: MediationInterstitialAdCallback

    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show, and showAd
     * relies on this to decide whether an ad is available.
     */
    var interstitialAd: InterstitialAd? = null

    fun loadAd() {
        logi("Begin loading interstitial ad.")

        // The ad unit id arrives as the custom event's server parameter.
        val adUnitId = adConfiguration.serverParameters.getString(MediationConstants.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, null)
        // A missing or empty parameter fails the load at once through the load callback, and no ad
        // request is made.
        if (adUnitId.isNullOrEmpty()) {
            callback.onFailure(SpMediationError.createCustomEventNoAdIdError())
            return
        }
        logd("Received server parameter.")

        val request = AdRequest.Builder().build()

        logd("start fetching interstitial ad.")

        InterstitialAd.load(adConfiguration.context, adUnitId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                logd("Received the interstitial ad.", PREFIX)
                interstitialAd = ad

                interstitialAd?.run {
                    fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            logd("The interstitial ad showed full screen content.", PREFIX)
                            if (::interstitialAdCallback.isInitialized) {
                                interstitialAdCallback.onAdOpened()
                            } else {
                                super.onAdShowedFullScreenContent()
                            }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            loge("The interstitial ad failed to show full screen content. ${adError.message}", PREFIX)

                            // Clearing the ad sends a later showAd call to its not-available
                            // branch.
                            interstitialAd = null
                            interstitialAdCallback.onAdFailedToShow(adError)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            logd("The interstitial ad dismiss full screen content.", PREFIX)
                            // Dismissal clears the ad, so each loaded ad is shown at most once,
                            // and a second showAd call reports the ad as not available.
                            interstitialAd = null
                            if (::interstitialAdCallback.isInitialized) {
                                interstitialAdCallback.onAdClosed()
                            } else {
                                super.onAdDismissedFullScreenContent()
                            }
                        }

                        override fun onAdClicked() {
                            logd("The interstitial ad was clicked.", PREFIX)
                            if (::interstitialAdCallback.isInitialized) {
                                interstitialAdCallback.reportAdClicked()
                            } else {
                                super.onAdClicked()
                            }
                        }

                        override fun onAdImpression() {
                            logd("The interstitial ad's impression reported.", PREFIX)
                            if (::interstitialAdCallback.isInitialized) {
                                interstitialAdCallback.reportAdImpression()
                            } else {
                                super.onAdImpression()
                            }
                        }
                    }
                }

                // Runs last, after the ad and its forwarding callback are in place, and stores the
                // callback that the mediation layer returns for show events.
                interstitialAdCallback = callback.onSuccess(this@SpInterstitialAdLoader)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                loge("Failed to fetch the interstitial ad. ${adError.message}", PREFIX)
                // Clears any earlier ad so that showAd reports it as not available and does not
                // show a stale one.
                interstitialAd = null
                callback.onFailure(SpMediationError.createSyronexSdkError(adError))
            }
        })
    }

    override fun showAd(context: Context) {
        // The ad was never loaded, failed to load, or was already shown or failed to show. After a
        // successful load the failure goes to the show callback, before it to the load callback.
        if (interstitialAd == null) {
            if (::interstitialAdCallback.isInitialized) {
                interstitialAdCallback.onAdFailedToShow(SpMediationError.createCustomEventAdNotAvailableError())
            } else {
                callback.onFailure(SpMediationError.createCustomEventAdNotAvailableError())
            }
            return
        }

        logd("The interstitial ad was shown.")

        // InterstitialAd.show takes an Activity, so any other Context is reported through the show
        // callback as a missing-activity error.
        if (context is Activity) {
            interstitialAd?.show(context)
        } else {
            loge("No activity context available.")
            interstitialAdCallback.onAdFailedToShow(SpMediationError.createCustomEventNoActivityContextError())
        }
    }
}
