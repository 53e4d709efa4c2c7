package co.syronex.mediation.loader

import android.app.Activity
import android.content.Context

import co.syronex.mediation.error.SpMediationError
import co.syronex.mediation.utils.Utils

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

/**
 * Loads a rewarded interstitial and exposes it to mediation as a MediationRewardedAd. Each
 * instance handles one load and at most one successful show.
 */
class SpRewardInterAdLoader(
    val adConfiguration: MediationRewardedAdConfiguration,
    val callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
) : MediationRewardedAd {

    val PREFIX = this.javaClass.simpleName
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    lateinit var rewardedAdCallback: MediationRewardedAdCallback

    fun loadAd() {
        Utils.logi(PREFIX, "Begin loading rewarded interstitial ad.")

        // The custom event server parameter holds the ad unit ID. If it is null or empty, the load
        // fails at once and no request is made.
        val interstitialAdUnit = adConfiguration.serverParameters.getString(
            MediationConstants.CUSTOM_EVENT_SERVER_PARAMETER_FIELD,
            null
        )

        if (interstitialAdUnit.isNullOrEmpty()) {
            callback.onFailure(SpMediationError.createCustomEventNoAdIdError())
            return
        } else {
            Utils.logd(PREFIX, "Received server parameter.")
        }

        // The request is a plain one that sets no targeting or extras.
        val request = AdRequest.Builder().build()

        Utils.logd(PREFIX, "Start fetching rewarded interstitial ad.")

        RewardedInterstitialAd.load(adConfiguration.context, interstitialAdUnit, request,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    Utils.logd(PREFIX, "Received the rewarded interstitial ad.")

                    rewardedInterstitialAd = ad

                    // The full-screen callback is attached before onSuccess is called, so the ad
                    // is fully wired up by the time mediation can call showAd.
                    rewardedInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {

                            override fun onAdShowedFullScreenContent() {
                                Utils.logd(
                                    PREFIX,
                                    "The rewarded interstitial ad showed full screen " +
                                    "content.")

                                // rewardedAdCallback is only assigned once onSuccess returns. If
                                // an event arrives before that, it falls back to the default
                                // handler instead of throwing.
                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.onAdOpened()
                                } else {
                                    super.onAdShowedFullScreenContent()
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Utils.loge(
                                    PREFIX, "The rewarded interstitial ad failed to show " +
                                    "full screen content. ${adError.message}")

                                // Clearing the ad makes any later showAd call report that no ad is
                                // available.
                                rewardedInterstitialAd = null
                                rewardedAdCallback.onAdFailedToShow(adError)
                            }

                            override fun onAdDismissedFullScreenContent() {
                                Utils.logd(
                                    PREFIX,
                                    "The rewarded interstitial ad dismiss full screen content.")

                                // A dismissed ad cannot be shown again, so the reference is
                                // dropped.
                                rewardedInterstitialAd = null

                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.onAdClosed()
                                } else {
                                    super.onAdDismissedFullScreenContent()
                                }
                            }

                            override fun onAdClicked() {
                                Utils.logd(PREFIX, "The rewarded interstitial ad was clicked.")

                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.reportAdClicked()
                                } else {
                                    super.onAdClicked()
                                }
                            }

                            override fun onAdImpression() {
                                Utils.logd(
                                    PREFIX,
                                    "The rewarded interstitial ad's impression reported."
                                )

                                if (::rewardedAdCallback.isInitialized) {
                                    rewardedAdCallback.reportAdImpression()
                                } else {
                                    super.onAdImpression()
                                }
                            }
                        }

                    // The callback returned by mediation receives all later open, close, click,
                    // impression and reward events.
                    rewardedAdCallback = callback.onSuccess(this@SpRewardInterAdLoader)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Utils.loge(PREFIX, "Failed to fetch the rewarded interstitial ad. " +
                            "${adError.message}")
                    rewardedInterstitialAd = null
                    callback.onFailure(SpMediationError.createSyronexSdkError(adError))
                }
            })
    }

    override fun showAd(context: Context) {
        // The ad is present only after a successful load that has not yet been dismissed or failed
        // to show.
        if (rewardedInterstitialAd == null) {
            callback.onFailure(SpMediationError.createCustomEventAdNotAvailableError())
            return
        }

        Utils.logd(PREFIX, "The rewarded interstitial ad was shown.")

        // RewardedInterstitialAd.show needs an Activity. Any other Context is reported as a
        // failure.
        if (context is Activity) {
            rewardedInterstitialAd?.show(context) {
                // Handle the reward.
                rewardedAdCallback.onUserEarnedReward()
            }
        } else {
            Utils.loge(PREFIX, "No activity context available.")
            callback.onFailure(SpMediationError.createCustomEventNoActivityContextError())
        }
    }
}
