/*
 * Bridges a Google Mobile Ads custom-event rewarded request to the RewardedAd API. loadAd reads
 * the ad unit id from the server parameters, loads a RewardedAd, and reports the result to the
 * mediation load callback. On success, the ad is stored and its full-screen events are forwarded
 * to the MediationRewardedAdCallback that onSuccess returns. showAd is meant to follow a
 * successful load. It shows the stored ad in an Activity and forwards the earned reward. Dismissal
 * or a failed show clears the stored ad, so a later showAd reports that no ad is available.
 */
package co.syronex.mediation.loader

import android.app.Activity
import android.content.Context
import android.util.Log

import co.syronex.mediation.error.SpMediationError
import co.syronex.mediation.utils.Utils.TAG

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConstants
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class SpRewardedAdLoader(val adConfiguration: MediationRewardedAdConfiguration,
                         val callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>)
    : MediationRewardedAd {

    val PREFIX = this::class.java.simpleName

    /**
     * Non-null only between a successful load and the next dismissal or failed show. showAd treats
     * null as "no ad available".
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Assigned only from callback.onSuccess, after the full-screen callback is attached.
     * Forwarders check isInitialized so that events arriving before that assignment go to the base
     * class methods instead of throwing.
     */
    lateinit var rewardedAdCallback: MediationRewardedAdCallback

    fun loadAd() {
        Log.i(TAG, "[$PREFIX] Begin loading rewarded ad.")

        // The custom-event server parameter is passed directly as the ad unit id to
        // RewardedAd.load. A missing or empty value skips loading and reports the no-ad-id error
        // at the end of this method.
        val serverParam = adConfiguration.serverParameters.getString(MediationConstants.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, null)
        if (!serverParam.isNullOrEmpty()) {
            Log.d(TAG, "[$PREFIX] Received server parameter.")

            // A default request with no extras or targeting.
            val request = AdRequest.Builder().build()

            Log.d(TAG, "[$PREFIX] Start fetching rewarded ad.")
            RewardedAd.load(adConfiguration.context, serverParam, request, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d(TAG, "[$PREFIX] Received the rewarded ad.")
                    rewardedAd = ad

                    // Attached before onSuccess runs, so no full-screen event from this ad can go
                    // unhandled. Events that fire before rewardedAdCallback exists fall back to
                    // the base class methods.
                    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG, "[$PREFIX] The rewarded ad showed full screen content.")
                            if (this@SpRewardedAdLoader::rewardedAdCallback.isInitialized)
                                rewardedAdCallback.onAdOpened()
                            else
                                super.onAdShowedFullScreenContent()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e(TAG, "[$PREFIX] The rewarded ad failed to show full screen content. ${adError.message}")
                            // Clearing the ad here makes a later showAd report "not available"
                            // instead of trying to show this ad again.
                            rewardedAd = null
                            rewardedAdCallback.onAdFailedToShow(adError)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "[$PREFIX] The rewarded ad dismiss full screen content.")
                            rewardedAd = null
                            if (this@SpRewardedAdLoader::rewardedAdCallback.isInitialized)
                                rewardedAdCallback.onAdClosed()
                            else
                                super.onAdDismissedFullScreenContent()
                        }

                        override fun onAdClicked() {
                            Log.d(TAG, "[$PREFIX] The rewarded ad was clicked.")
                            if (this@SpRewardedAdLoader::rewardedAdCallback.isInitialized)
                                rewardedAdCallback.reportAdClicked()
                            else
                                super.onAdClicked()
                        }

                        override fun onAdImpression() {
                            Log.d(TAG, "[$PREFIX] The rewarded ad's impression reported.")
                            if (this@SpRewardedAdLoader::rewardedAdCallback.isInitialized)
                                rewardedAdCallback.reportAdImpression()
                            else
                                super.onAdImpression()
                        }
                    }

                    // Called last, once the ad and its forwarders are in place. The returned
                    // callback receives all show-time events and the reward.
                    rewardedAdCallback = callback.onSuccess(this@SpRewardedAdLoader)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, "[$PREFIX] Failed to fetch the rewarded ad. ${adError.message}")
                    rewardedAd = null
                    // The SDK's LoadAdError is wrapped into this adapter's own mediation error
                    // before being reported.
                    callback.onFailure(SpMediationError.createSyronexSdkError(adError))
                }
            })
        } else
            callback.onFailure(SpMediationError.createCustomEventNoAdIdError())
    }

    override fun showAd(context: Context) {
        // rewardedAd is null before a load succeeds and after a dismissal or failed show. After a
        // successful load the failure goes to the show callback, before it to the load callback.
        if (rewardedAd == null) {
            if (::rewardedAdCallback.isInitialized)
                rewardedAdCallback.onAdFailedToShow(SpMediationError.createCustomEventAdNotAvailableError())
            else
                callback.onFailure(SpMediationError.createCustomEventAdNotAvailableError())
        } else {
            Log.d(TAG, "[$PREFIX] The rewarded ad was shown.")

            // RewardedAd.show needs an Activity. Any other Context, such as an application
            // context, gets the no-activity error on the show callback instead.
            if (context is Activity) {
                // The lambda runs when the user earns the reward. It forwards only the event
                // itself, not the reward item passed to it.
                rewardedAd?.show(context) {
                    rewardedAdCallback.onUserEarnedReward()
                }
            } else {
                Log.e(TAG, "[$PREFIX] No activity context available.")
                rewardedAdCallback.onAdFailedToShow(SpMediationError.createCustomEventNoActivityContextError())
            }
        }
    }
}
