package co.syronex.mediation.error

import androidx.annotation.IntDef
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/** Factory for creating standardized error codes and messages for Syronex mediation. */
internal object SpMediationError {
  /** Error domain for the Syronex SDK. */
  internal const val SYRONEX_SDK_DOMAIN = "co.syronex.mediation"

  /** Error domain for the Syronex custom event class. */
  internal const val CUSTOM_EVENT_ERROR_DOMAIN = "co.syronex.mediation.customevent"

  /** Error code received when requesting a unit without an ad unit id. */
  internal const val ERROR_NO_AD_UNIT_ID = 101

  /** Error code received when there are no ads to show. */
  internal const val ERROR_AD_NOT_AVAILABLE = 102

  /** Error code received when trying to show an ad without an activity context. */
  internal const val ERROR_NO_ACTIVITY_CONTEXT = 103

  /** Callback when custom event for a banner's loadAd method is called without an ad unit id. */
  fun createCustomEventNoAdIdError(): AdError {
    // Codes 101 to 103 belong to the custom event domain, so they cannot be mistaken for codes the
    // SDK reports.
    return AdError(ERROR_NO_AD_UNIT_ID, "Ad unit id is empty", CUSTOM_EVENT_ERROR_DOMAIN)
  }

  /** Callback when custom event no ad are available. */
  fun createCustomEventAdNotAvailableError(): AdError {
    return AdError(ERROR_AD_NOT_AVAILABLE, "No ads to show", CUSTOM_EVENT_ERROR_DOMAIN)
  }

  /** Error code received when trying to show an ad without an activity context. */
  fun createCustomEventNoActivityContextError(): AdError {
    return AdError(
      ERROR_NO_ACTIVITY_CONTEXT,
      "An activity context is required to show the Syronex ad",
      CUSTOM_EVENT_ERROR_DOMAIN
    )
  }

  /** Error received when Syronex failed to load an ad. */
  fun createSyronexSdkError(loadAdError: LoadAdError): AdError {
    // Keeps the SDK's code, message and cause, but switches the domain so SDK failures stay
    // separate from custom event errors.
    return AdError(
      loadAdError.code, loadAdError.message, SYRONEX_SDK_DOMAIN, loadAdError.cause
    )
  }

  /**
   * Each time you define new error codes, update the SyronexCustomEventErrorCode annotation.
   * This annotation specifies the constants that can as possible values for an error code.
   */

  @Retention(AnnotationRetention.RUNTIME)
  @IntDef(
    value = [ERROR_NO_AD_UNIT_ID,
      ERROR_AD_NOT_AVAILABLE,
      ERROR_NO_ACTIVITY_CONTEXT]
  )
  /**
   * Ints annotated with this may only take the three constants above. RUNTIME retention also keeps
   * the annotation available through reflection.
   */
  annotation class SyronexCustomEventErrorCode {
  }

}
