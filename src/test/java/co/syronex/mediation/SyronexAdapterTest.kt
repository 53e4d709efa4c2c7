/*
 * Checks the adapter's initialize callback and its two version infos, using one adapter per test
 * instance, created by class name.
 */
package co.syronex.mediation

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyronexAdapterTest {
    private val adapter = newAdapter()

    private fun VersionInfo.parts() = listOf(majorVersion, minorVersion, microVersion)

    @Test
    fun initializeReportsSuccess() {
        val results = mutableListOf<String>()
        adapter.initialize(RuntimeEnvironment.getApplication(), object : InitializationCompleteCallback {
            override fun onInitializationSucceeded() { results += "succeeded" }
            override fun onInitializationFailed(error: String) { results += "failed: $error" }
        }, emptyList())
        // The list is read right after initialize returns, so success must be reported exactly
        // once and before it returns.
        assertEquals(listOf("succeeded"), results)
    }

    @Test
    fun versionsAreTheAdaptersAndTheSdks() {
        assertEquals(listOf(1, 0, 0), adapter.versionInfo.parts())
        // MobileAds.getVersion() here gives 0.1.0, unlike the adapter's 1.0.0, so the two checks
        // tell the versions apart.
        assertEquals(MobileAds.getVersion().parts(), adapter.sdkVersionInfo.parts())
    }
}
