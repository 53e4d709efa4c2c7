/*
 * Exercises the adapter's banner load through a Host that records the outcome. Each test builds a
 * fresh adapter by class name and reads the Host right after the call, which works because
 * StandInService calls back before returning. One test attaches and clicks the returned view; the
 * other covers both failed loads.
 */
package co.syronex.mediation

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * assertSame below needs this exact instance to reach the AdView, not an equal copy.
     */
    private val size = AdSize(320, 50)

    private fun load(adUnitId: String) = Host<MediationBannerAd, MediationBannerAdCallback>().also {
        val parameters = Bundle().apply { putString("parameter", adUnitId) }
        newAdapter().loadBannerAd(MediationBannerAdConfiguration(activity, parameters, size), it)
    }

    @Test
    fun loadsAnAdViewAndForwardsItsEvents() {
        val host = load("ca-app-pub-1/2")

        val view = host.loaded.single().view as AdView
        assertEquals("ca-app-pub-1/2", view.adUnitId)
        assertSame(size, view.adSize)
        // Attaching to the Activity's window gives the impression first, then the click adds
        // clicked, opened and closed.
        activity.setContentView(view)
        view.performClick()
        assertEquals(listOf("impression", "clicked", "opened", "closed"), host.events)
    }

    @Test
    fun failsWithoutAnAdUnitIdOrWhenTheSdkFails() {
        assertEquals(101, load("").failures.single().code)

        val sdkError = load("not-an-ad-unit").failures.single()
        assertEquals(1 to "co.syronex.mediation", sdkError.code to sdkError.domain)
    }
}
