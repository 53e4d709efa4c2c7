/*
 * Drives the three full-screen formats through one load helper that hides their differing ad and
 * callback types behind a Host and a show function. Each test loops over the formats and loads
 * anew for each one. It then checks the Host's event list, where show failures land, apart from
 * its failures list, which holds only load errors.
 */
package co.syronex.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Interstitial, rewarded and rewarded interstitial: each case runs for all three. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val formats = listOf("interstitial", "rewarded", "rewarded interstitial")

    /**
     * Typing the host with star projections and pairing it with a show closure lets each loop
     * treat interstitial and rewarded ads alike.
     */
    private class Loaded(val host: Host<*, *>, val show: (Context) -> Unit)

    private fun load(format: String, adUnitId: String = "ca-app-pub-1/2"): Loaded {
        val parameters = Bundle().apply { putString("parameter", adUnitId) }
        val adapter = newAdapter()
        if (format == "interstitial") {
            val host = Host<MediationInterstitialAd, MediationInterstitialAdCallback>()
            adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(activity, parameters), host)
            return Loaded(host) { host.loaded.single().showAd(it) }
        }
        val host = Host<MediationRewardedAd, MediationRewardedAdCallback>()
        val configuration = MediationRewardedAdConfiguration(activity, parameters)
        // Rewarded and rewarded interstitial share ad, callback and configuration types and differ
        // only in the adapter method called.
        if (format == "rewarded") adapter.loadRewardedAd(configuration, host)
        else adapter.loadRewardedInterstitialAd(configuration, host)
        return Loaded(host) { host.loaded.single().showAd(it) }
    }

    /** The events of one whole show; only the rewarded formats earn a reward. */
    private fun shownEvents(format: String) =
        listOf("opened", "impression") + (if (format == "interstitial") emptyList() else listOf("reward")) + "closed"

    @Test
    fun showsInAnActivityAndForwardsItsEvents() {
        for (format in formats) {
            val ad = load(format)
            ad.show(activity)
            assertEquals(format, shownEvents(format), ad.host.events)
        }
    }

    @Test
    fun showFailsWithoutAnActivityOrOnceShown() {
        for (format in formats) {
            val ad = load(format)
            // The application context is no Activity, so the expected 103 arrives as a show
            // failure. The next show in the Activity still plays the whole ad, while the third,
            // after a full show, gets 102.
            ad.show(RuntimeEnvironment.getApplication())
            ad.show(activity)
            ad.show(activity)
            assertEquals(format,
                listOf("failed to show 103") + shownEvents(format) + "failed to show 102", ad.host.events)
            assertEquals(format, emptyList<Any>(), ad.host.failures)
        }
    }

    @Test
    fun showOnAFinishingActivityReachesOnAdFailedToShow() {
        // Finishing makes isFinishing true, so FullScreenAd.show here reports error 0 before any
        // other event. JUnit makes a new test instance with a new Activity for each test, so other
        // tests are untouched.
        activity.finish()
        for (format in formats) {
            val ad = load(format)
            ad.show(activity)
            assertEquals(format, listOf("failed to show 0"), ad.host.events)
        }
    }

    @Test
    fun loadFailsWithoutAnAdUnitIdOrWhenTheSdkFails() {
        for (format in formats) {
            assertEquals(format, 101, load(format, "").host.failures.single().code)

            val sdkError = load(format, "not-an-ad-unit").host.failures.single()
            assertEquals(format, 1 to "co.syronex.mediation", sdkError.code to sdkError.domain)
        }
    }
}
