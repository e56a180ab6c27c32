/*
 * The test runs the whole launcher start through LaunchFlow. With a network it ends on MainAct
 * with the home tab selected. With no active network it ends on NetworkTipsActivity, whose button
 * asks for the wireless settings screen.
 */
package ai.healthtracker.android.bloodpressure

import ai.healthtracker.android.base.activity.NetworkTipsActivity
import android.net.ConnectivityManager
import android.view.View
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["ai.healthtracker.android.bloodpressure"])
class StartTest {
    @Test
    fun launcherLeadsThroughSplashToHomeTab() {
        val front = LaunchFlow.start()
        assertTrue(front.javaClass.name, front is MainAct)
        assertTrue(front.findViewById<View>(R.id.item_home)!!.isSelected)
    }

    @Test
    fun offlineOpensNetworkTipsWhoseButtonOpensWirelessSettings() {
        // Setting no active network before the start is what sends the launch to
        // NetworkTipsActivity instead of MainAct.
        shadowOf(LaunchFlow.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val front = LaunchFlow.start()
        assertTrue(front.javaClass.name, front is NetworkTipsActivity)
        front.findViewById<View>(R.id.btn_network_settings)!!.performClick()
        // The started intent is taken from the shadow's queue without being launched, and it must
        // carry the wireless-settings action.
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(LaunchFlow.app).nextStartedActivity.action)
    }
}
