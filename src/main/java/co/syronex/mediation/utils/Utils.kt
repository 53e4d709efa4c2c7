/*
 * Logging helpers that write every message under one fixed tag with a bracketed label in front.
 * The default label is the simple class name of the caller's static type, resolved through reified
 * inline extensions, so any object can log without declaring its own tag.
 */
package co.syronex.mediation.utils

import android.util.Log

object Utils {

    const val TAG: String = "SP-MediationAdapter"

    // Simple class name of the receiver's static type, used as the default log prefix.
    inline val <reified T : Any> T.FILENAME: String
        get() = T::class.java.simpleName

    /**
     * Inside class Loader, logd("ready") writes "[Loader] ready"; the returned Int is whatever Log
     * returns.
     */
    inline fun <reified T : Any> T.logd(message: String, prefix: String = FILENAME): Int = Log.d(TAG, "[$prefix] $message")

    inline fun <reified T : Any> T.logv(message: String, prefix: String = FILENAME): Int = Log.v(TAG, "[$prefix] $message")

    inline fun <reified T : Any> T.logi(message: String, prefix: String = FILENAME): Int = Log.i(TAG, "[$prefix] $message")

    inline fun <reified T : Any> T.logw(message: String, prefix: String = FILENAME): Int = Log.w(TAG, "[$prefix] $message")

    inline fun <reified T : Any> T.loge(message: String, prefix: String = FILENAME): Int = Log.e(TAG, "[$prefix] $message")

    inline fun <reified T : Any> T.loge(
        message: String,
        throwable: Throwable?,
        prefix: String = FILENAME
    ): Int = Log.e(TAG, "[$prefix] $message", throwable)
}
