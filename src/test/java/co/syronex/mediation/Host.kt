package co.syronex.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** Creates the adapter from the class name in an app's mediation setup, as the SDK does. */
fun newAdapter(): Adapter =
    Class.forName("co.syronex.mediation.SyronexAdapter").getDeclaredConstructor().newInstance() as Adapter

/** Plays the SDK's side of one load: keeps the loaded ads, the failures and the ad's events in order. */
class Host<AdT, CallbackT> : MediationAdLoadCallback<AdT, CallbackT> {
    val loaded = mutableListOf<AdT>()
    val failures = mutableListOf<AdError>()
    val events = mutableListOf<String>()

    private val adCallback = object : MediationBannerAdCallback, MediationInterstitialAdCallback,
        MediationRewardedAdCallback, MediationNativeAdCallback {
        override fun onAdOpened() { events += "opened" }
        override fun onAdClosed() { events += "closed" }
        override fun reportAdClicked() { events += "clicked" }
        override fun reportAdImpression() { events += "impression" }
        override fun onAdFailedToShow(error: AdError) { events += "failed to show ${error.code}" }
        override fun onUserEarnedReward() { events += "reward" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(ad: AdT): CallbackT {
        loaded += ad
        return adCallback as CallbackT
    }

    override fun onFailure(error: AdError) {
        failures += error
    }
}
