/*
 * Turns a mediation ad configuration into an AdRequest for the Google Mobile Ads SDK. The first
 * converter passes the mediation extras bundle on as network extras. The second reads the content
 * rating and the child-directed and under-age tags into a RequestConfiguration builder, logging
 * each one it applies.
 */
package co.syronex.mediation.adreqwrapper

import co.syronex.mediation.utils.Utils.logd
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.mediation.MediationAdConfiguration

internal object AdRequestConverter {
    fun fromMediationConfig(config: MediationAdConfiguration): AdRequest {
        val builder = AdRequest.Builder()
        // The mediation extras bundle is attached under the AdMobAdapter class key.
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, config.mediationExtras)
        return builder.build()
    }

    fun fromMediationConfig1(config: MediationAdConfiguration): AdRequest {
        val builder = AdRequest.Builder()
        val requestConfigBuilder = RequestConfiguration.Builder()
        if (config.isTestRequest) {
        }

        val adRequest = AdRequest.Builder()

        val maxAdContentRating = config.getMaxAdContentRating()
        if (maxAdContentRating != null) {
            logd("Setting Max Ad Content Rating: $maxAdContentRating")
            requestConfigBuilder.setMaxAdContentRating(maxAdContentRating)
        }
        val coppaTag = config.taggedForChildDirectedTreatment()
        // A value of -1 is skipped. Otherwise 1 logs true and any other value logs false, and the
        // raw value is passed to the builder.
        if (coppaTag != -1) {
            logd("Setting COPPA tag: " + (coppaTag == 1))
            requestConfigBuilder.setTagForChildDirectedTreatment(
                config.taggedForChildDirectedTreatment()
            )
        }
        val underAgeTag = config.taggedForUnderAgeTreatment()
        // This uses the same -1 skip as the COPPA tag, but here the int is logged as it is.
        if (underAgeTag != -1) {
            logd("Setting Under Age of Consent tag: $underAgeTag")
            requestConfigBuilder.setTagForUnderAgeOfConsent(underAgeTag)
        }
        // Neither the request configuration nor adRequest ends up in the returned request.
        adRequest.build()

        return builder.build()
    }

}
