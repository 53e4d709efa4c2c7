/*
 * Loads a banner for the mediation layer through an AdView that uses the ad unit id from the
 * server parameters and the size from the configuration. Load success or failure is reported to
 * the load callback given at construction. On success that callback returns a banner callback,
 * which the AdView listener then uses for open, close, click and impression events. loadAd must
 * run before getView, since the AdView is only created after the ad unit id check passes.
 */
package co.syronex.mediation.loader

import android.Manifest
import android.view.View
import androidx.annotation.RequiresPermission
import co.syronex.mediation.error.SpMediationError
import co.syronex.mediation.utils.Utils.logd
import co.syronex.mediation.utils.Utils.loge
import co.syronex.mediation.utils.Utils.logi
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConstants
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

internal class SpBannerAdLoader(
  val adConfiguration: MediationBannerAdConfiguration,
  val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
) :
  MediationBannerAd {

  /**
   * This holds the simple class name, which is passed as the second argument of the listener's log
   * calls.
   */
  val PREFIX = javaClass.simpleName

  /** Callback for banner ad events. */
  private lateinit var bannerAdCallback: MediationBannerAdCallback

  /**
   * This is assigned only in loadAd once a non-empty ad unit id is found. Calling getView before
   * that throws UninitializedPropertyAccessException.
   */
  private lateinit var adView: AdView

  /**
   * Load the banner ad from Syronex.
   */
  @RequiresPermission(Manifest.permission.INTERNET)
  fun loadAd() {
    logi("Begin loading banner ad.")
    val adUnitId = adConfiguration.serverParameters.getString(
      MediationConstants.CUSTOM_EVENT_SERVER_PARAMETER_FIELD,
      null
    )
    // A missing key (null) and an empty string both end the load here with the no-ad-unit-id
    // error, before any view exists.
    if (adUnitId.isNullOrEmpty()) {
      loadCallback.onFailure(SpMediationError.createCustomEventNoAdIdError())
      return
    }

    logd("Received server parameter.")
    val adSize: AdSize = adConfiguration.adSize

    adView = AdView(adConfiguration.context)
    adView.adUnitId = adUnitId
    adView.setAdSize(adSize)

    adView.adListener = object : AdListener() {
      override fun onAdLoaded() {
        logd("Received the banner ad.", PREFIX)
        // onSuccess hands this loader to the mediation layer and returns the callback that the
        // event handlers below forward to.
        bannerAdCallback = loadCallback.onSuccess(this@SpBannerAdLoader)
      }

      override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loge("Failed to fetch the banner ad. ${loadAdError.message}", PREFIX)
        loadCallback.onFailure(SpMediationError.createSyronexSdkError(loadAdError)
        )
      }

      override fun onAdOpened() {
        logd("The banner ad was opened.", PREFIX)
        // Events that arrive before onSuccess has run find bannerAdCallback unset. This check
        // avoids the lateinit exception and falls back to the base AdListener method.
        if (::bannerAdCallback.isInitialized) {
          bannerAdCallback.onAdOpened()
        } else {
          super.onAdOpened()
        }
      }

      override fun onAdClosed() {
        logd("The banner ad was closed.", PREFIX)
        if (::bannerAdCallback.isInitialized) {
          bannerAdCallback.onAdClosed()
        } else {
          super.onAdClosed()
        }
      }

      override fun onAdClicked() {
        logd("The banner ad was clicked.", PREFIX)
        if (::bannerAdCallback.isInitialized) {
          bannerAdCallback.reportAdClicked()
        } else {
          super.onAdClicked()
        }
      }

      // Swipe-gesture clicks are reported to the mediation callback as ordinary clicks.
      override fun onAdSwipeGestureClicked() {
        logd("The banner ad was clicked by swipe gesture.", PREFIX)
        if (::bannerAdCallback.isInitialized) {
          bannerAdCallback.reportAdClicked()
        } else {
          super.onAdSwipeGestureClicked()
        }
      }

      override fun onAdImpression() {
        logd("The banner ad's impression reported.", PREFIX)
        if (::bannerAdCallback.isInitialized) {
          bannerAdCallback.reportAdImpression()
        } else {
          super.onAdImpression()
        }
      }
    }

    // The request is built with no extras, so only the ad unit id, size and context from
    // adConfiguration reach the load.
    val request = AdRequest.Builder().build()
    logd("Start fetching banner ad.")
    adView.loadAd(request)
  }

  override fun getView(): View {
    return adView
  }

}
