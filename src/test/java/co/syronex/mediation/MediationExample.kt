/*
 * Runs the adapter end to end and prints each step: initialize, the two versions, then one load
 * per format, each with its own Host and the same server parameters. report is called right after
 * each load, which works because the loads here call back before returning. Each loaded ad is then
 * attached, shown or read, so its events are printed with it.
 */
package co.syronex.mediation

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: plays the Google Mobile Ads host for every job of the adapter, in a Robolectric
 * Activity, and prints what happens. It asserts nothing, and the default test run leaves it out:
 * mvn -q test -Dtest=MediationExample -Dad.unit=ca-app-pub-1/2
 */
@RunWith(RobolectricTestRunner::class)
class MediationExample {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun run() {
        // An id not of the form ca-app-pub-<digits>/<digits> fails StandInService's check, so
        // every load then prints an error instead of an ad.
        val adUnit = System.getProperty("ad.unit") ?: "ca-app-pub-1/2"
        val parameters = Bundle().apply { putString("parameter", adUnit) }
        val adapter = newAdapter()
        adapter.initialize(activity, object : InitializationCompleteCallback {
            override fun onInitializationSucceeded() = println("initialize: succeeded")
            override fun onInitializationFailed(error: String) = println("initialize: failed, $error")
        }, emptyList())
        // versionInfo and sdkVersionInfo are Kotlin's property view of getVersionInfo and
        // getSDKVersionInfo.
        println("versions: adapter ${adapter.versionInfo.text()}, SDK ${adapter.sdkVersionInfo.text()}")
        println("ad unit id: '$adUnit'")

        val banner = Host<MediationBannerAd, MediationBannerAdCallback>()
        adapter.loadBannerAd(MediationBannerAdConfiguration(activity, parameters, AdSize(320, 50)), banner)
        report("banner", banner) {
            val view = it.view as AdView
            println("  view: ${view.javaClass.simpleName} for ${view.adUnitId}; attached, then clicked")
            activity.setContentView(view)
            // The click comes after attaching, so the printed events list the impression before
            // the click's events.
            view.performClick()
        }

        val interstitial = Host<MediationInterstitialAd, MediationInterstitialAdCallback>()
        adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(activity, parameters), interstitial)
        report("interstitial", interstitial) { it.showAd(activity) }

        val rewarded = Host<MediationRewardedAd, MediationRewardedAdCallback>()
        adapter.loadRewardedAd(MediationRewardedAdConfiguration(activity, parameters), rewarded)
        report("rewarded", rewarded) { it.showAd(activity) }

        val rewardedInterstitial = Host<MediationRewardedAd, MediationRewardedAdCallback>()
        adapter.loadRewardedInterstitialAd(
            MediationRewardedAdConfiguration(activity, parameters), rewardedInterstitial)
        report("rewarded interstitial", rewardedInterstitial) { it.showAd(activity) }

        val native = Host<NativeAdMapper, MediationNativeAdCallback>()
        // NativeAdTest expects three images with this option. images is read with a safe call
        // because it may be null.
        val options = NativeAdOptions.Builder().setRequestMultipleImages(true).build()
        adapter.loadNativeAdMapper(MediationNativeAdConfiguration(activity, parameters, options), native)
        report("native", native) {
            println("  headline: ${it.headline}; body: ${it.body}; call to action: ${it.callToAction}")
            println("  advertiser: ${it.advertiser}; images: ${it.images?.size}; override click handling: " +
                "${it.overrideClickHandling}, impression recording: ${it.overrideImpressionRecording}")
        }
    }

    /**
     * Joins major, minor and micro with dots, so VersionInfo(1, 0, 0) prints as 1.0.0.
     */
    private fun VersionInfo.text() = "$majorVersion.$minorVersion.$microVersion"

    /** Prints each failure, or each success with what the host then does with the ad and its events. */
    private fun <AdT> report(format: String, host: Host<AdT, *>, use: (AdT) -> Unit) {
        host.failures.forEach { println("$format: error ${it.code} in ${it.domain}: ${it.message}") }
        host.loaded.forEach {
            // AdT is an unbounded type parameter and so nullable in Kotlin, hence the non-null
            // assertion.
            println("$format: loaded ${it!!.javaClass.simpleName}")
            use(it)
        }
        // Events only reach the Host through the callback its onSuccess returns, so a failed load
        // has none to print.
        if (host.loaded.isNotEmpty()) println("  events: ${host.events.joinToString()}")
    }
}
