/*
 * Wraps a Google Mobile Ads rewarded interstitial ad so that it can be served as a mediation
 * rewarded ad. The caller builds the loader with the ad configuration and the load callback, then
 * calls loadAd. loadAd reads the ad unit from the server parameters and starts an asynchronous
 * load. On success the ad is stored, its full-screen events are relayed, and the show callback
 * returned by onSuccess is kept. showAd then displays the stored ad on an Activity. Clearing the
 * stored ad on dismissal or show failure makes a later showAd report the ad as not available.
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
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConstants
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class SpRewardInterAdLoader(
    val adConfiguration: MediationRewardedAdConfiguration,
    val callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
) : MediationRewardedAd {

    /**
     * The runtime simple class name, passed as the tag to every log call in this class.
     */
    val PREFIX = this.javaClass.simpleName
    /**
     * Non-null only between a successful load and the ad's dismissal or show failure, and showAd
     * checks it to decide whether an ad can be shown.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Assigned only from onSuccess in onAdLoaded, so code that may run earlier guards it with
     * isInitialized.
     */
    lateinit var rewardedAdCallback: MediationRewardedAdCallback

    fun loadAd() {
        logi("Begin loading rewarded interstitial ad.", PREFIX)

        // Falls back to null when the server parameters lack the custom event key.
        val interstitialAdUnit = adConfiguration.serverParameters.getString(
            MediationConstants.CUSTOM_EVENT_SERVER_PARAMETER_FIELD,
            null
        )

        // A null or empty ad unit fails the load at once, before any SDK request is made.
        if (interstitialAdUnit.isNullOrEmpty()) {
            callback.onFailure(SpMediationError.createCustomEventNoAdIdError())
            return
        } else {
            logd("Received server parameter.", PREFIX)
        }

        // A default request that carries no extras or targeting.
        val request = AdRequest.Builder().build()

        logd("Start fetching rewarded interstitial ad.", PREFIX)

        // The load finishes asynchronously, and only one of onAdLoaded or onAdFailedToLoad runs
        // for it.
        RewardedInterstitialAd.load(adConfiguration.context, interstitialAdUnit, request,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    logd("Received the rewarded interstitial ad.", PREFIX)

                    rewardedInterstitialAd = ad

                    // Attached to the stored ad so that each full-screen event reaches the
                    // mediation show callback.
                    rewardedInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {

                            override fun onAdShowedFullScreenContent() {
                                logd(
                                    "The rewarded interstitial ad showed full screen " +
                                    "content.", PREFIX)

                                // Until onSuccess has returned the show callback, the event goes
                                // to the base FullScreenContentCallback implementation instead.
                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.onAdOpened()
                                } else {
                                    super.onAdShowedFullScreenContent()
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                loge(
                                    "The rewarded interstitial ad failed to show " +
                                    "full screen content. ${adError.message}", PREFIX)

                                // Dropping the ad makes any further showAd call fail as not
                                // available instead of showing a spent ad.
                                rewardedInterstitialAd = null
                                rewardedAdCallback.onAdFailedToShow(adError)
                            }

                            override fun onAdDismissedFullScreenContent() {
                                logd(
                                    "The rewarded interstitial ad dismiss full screen content.",
                                    PREFIX)

                                // A dismissed ad is not reused, so showing again needs a new
                                // successful load.
                                rewardedInterstitialAd = null

                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.onAdClosed()
                                } else {
                                    super.onAdDismissedFullScreenContent()
                                }
                            }

                            override fun onAdClicked() {
                                logd("The rewarded interstitial ad was clicked.", PREFIX)

                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.reportAdClicked()
                                } else {
                                    super.onAdClicked()
                                }
                            }

                            override fun onAdImpression() {
                                logd(
                                    "The rewarded interstitial ad's impression reported.", PREFIX
                                )

                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.reportAdImpression()
                                } else {
                                    super.onAdImpression()
                                }
                            }
                        }

                    // onSuccess hands this loader to the mediation layer and returns the callback
                    // used for show, click, impression and reward events. It is assigned after the
                    // full-screen callback is set.
                    rewardedAdCallback = callback.onSuccess(this@SpRewardInterAdLoader)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loge("Failed to fetch the rewarded interstitial ad. " +
                            "${adError.message}", PREFIX)
                    rewardedInterstitialAd = null
                    // Wraps the SDK's LoadAdError into this library's mediation error before
                    // reporting the load failure.
                    callback.onFailure(SpMediationError.createSyronexSdkError(adError))
                }
            })
    }

    override fun showAd(context: Context) {
        // The ad is present only after a successful load that has not yet been dismissed or failed
        // to show. After a successful load the failure goes to the show callback, before it to the
        // load callback.
        if (rewardedInterstitialAd == null) {
            if (::rewardedAdCallback.isInitialized) {
                rewardedAdCallback.onAdFailedToShow(SpMediationError.createCustomEventAdNotAvailableError())
            } else {
                callback.onFailure(SpMediationError.createCustomEventAdNotAvailableError())
            }
            return
        }

        logd("The rewarded interstitial ad was shown.", PREFIX)

        // The SDK's show call needs an Activity, so any other Context, such as an application
        // context, is reported through onAdFailedToShow.
        if (context is Activity) {
            // The lambda is the reward listener, which runs when the user earns the reward. It
            // forwards the event without the reward item's type or amount.
            rewardedInterstitialAd?.show(context) {
                // Handle the reward.
                rewardedAdCallback.onUserEarnedReward()
            }
        } else {
            loge("No activity context available.", PREFIX)
            rewardedAdCallback.onAdFailedToShow(SpMediationError.createCustomEventNoActivityContextError())
        }
    }
}
