/*
 * Builds a NativeAdMapper by copying the assets of an already loaded NativeAd in one init pass;
 * nullable assets are set only when present, while extras and images are assigned directly.
 */
package co.syronex.mediation.mapper

import com.google.android.gms.ads.mediation.NativeAdMapper
import com.google.android.gms.ads.nativead.NativeAd

class SpNativeAdMapper(nativeAd: NativeAd) : NativeAdMapper() {

    init {
        nativeAd.advertiser?.let(::setAdvertiser)
        nativeAd.body?.let(::setBody)
        nativeAd.callToAction?.let(::setCallToAction)
        extras = nativeAd.extras
        // The video flag and the aspect ratio both come from mediaContent, so without it the
        // mapper keeps its defaults for both.
        nativeAd.mediaContent?.let { hasVideoContent = it.hasVideoContent() }
        nativeAd.headline?.let(::setHeadline)
        nativeAd.icon?.let(::setIcon)
        images = nativeAd.images
        nativeAd.price?.let(::setPrice)
        nativeAd.store?.let(::setStore)
        nativeAd.starRating?.let { starRating = it }
        nativeAd.mediaContent?.let { setMediaContentAspectRatio(it.aspectRatio) }
        setOverrideClickHandling(true)
        setOverrideImpressionRecording(true)
    }
}
