/*
 * Checks the adapter's native path. A load in the application context yields one SpNativeAdMapper
 * whose fields mirror the ad the SDK served, and the served ad's own click and impression come
 * back through the Host as events.
 */
package co.syronex.mediation

import android.os.Bundle
import co.syronex.mediation.mapper.SpNativeAdMapper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    /**
     * The failure cases pass null options, so the load must reach its failure without them.
     */
    private fun load(adUnitId: String, options: NativeAdOptions?) =
        Host<NativeAdMapper, MediationNativeAdCallback>().also {
            val parameters = Bundle().apply { putString("parameter", adUnitId) }
            newAdapter().loadNativeAdMapper(
                MediationNativeAdConfiguration(RuntimeEnvironment.getApplication(), parameters, options), it)
        }

    @Test
    fun loadsOneMapperOfTheServedAdAndForwardsItsEvents() {
        val host = load("ca-app-pub-1/2", NativeAdOptions.Builder().setRequestMultipleImages(true).build())

        val mapper = host.loaded.single() as SpNativeAdMapper
        // getLastNativeAd is static and set by each successful AdLoader.loadAd, so reading it
        // right after this load gives this load's ad.
        val ad = AdLoader.getLastNativeAd()
        assertEquals(listOf(ad.headline, ad.body, ad.callToAction, ad.advertiser),
            listOf(mapper.headline, mapper.body, mapper.callToAction, mapper.advertiser))
        assertEquals(ad.icon, mapper.icon)
        assertEquals(3, mapper.images.size)
        assertEquals(listOf(null, null, null), listOf(mapper.price, mapper.store, mapper.starRating))
        assertTrue(mapper.overrideClickHandling && mapper.overrideImpressionRecording)

        // The expected events list the click before the impression, matching the order of these
        // calls.
        ad.performClick()
        ad.recordImpression()
        assertEquals(listOf("clicked", "impression"), host.events)
        // ShadowLog captures android.util.Log calls, letting the test check the adapter's log tag
        // and message.
        assertTrue(ShadowLog.getLogsForTag("SP-MediationAdapter")
            .any { it.msg == "[SpNativeAdLoader] Received the native ad." })
    }

    @Test
    fun failsWithoutAnAdUnitIdOrWhenTheSdkFails() {
        assertEquals(101, load("", null).failures.single().code)

        val sdkError = load("not-an-ad-unit", null).failures.single()
        assertEquals(1 to "co.syronex.mediation", sdkError.code to sdkError.domain)
    }
}
