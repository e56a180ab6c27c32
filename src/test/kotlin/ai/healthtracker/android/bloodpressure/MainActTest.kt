package ai.healthtracker.android.bloodpressure

import android.view.View
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The sandbox of StartTest: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["ai.healthtracker.android.bloodpressure"])
class MainActTest {
    @Test
    fun opensOnHomeTabAndSwitchesTabs() {
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        assertTrue(act.findViewById<View>(R.id.item_home)!!.isSelected)
        act.findViewById<View>(R.id.item_set)!!.performClick()
        assertTrue(act.findViewById<View>(R.id.item_set)!!.isSelected)
        assertFalse(act.findViewById<View>(R.id.item_home)!!.isSelected)
        assertFalse(act.tabLocked)
    }
}
