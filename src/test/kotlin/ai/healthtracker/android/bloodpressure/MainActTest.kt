/*
 * The test checks MainAct's bottom tabs under Robolectric. Home starts selected, and a click moves
 * the selection to settings without locking the tabs. After recreate, settings is still selected
 * and its fragment is the only visible one.
 */
package ai.healthtracker.android.bloodpressure

import android.view.View
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertEquals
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
        // The controller is kept so that recreate later runs the same destroy-and-create sequence
        // that a rotation would.
        val controller = Robolectric.buildActivity(MainAct::class.java).setup()
        val act = controller.get()
        assertTrue(act.findViewById<View>(R.id.item_home)!!.isSelected)
        act.findViewById<View>(R.id.item_set)!!.performClick()
        assertTrue(act.findViewById<View>(R.id.item_set)!!.isSelected)
        assertFalse(act.findViewById<View>(R.id.item_home)!!.isSelected)
        assertFalse(act.tabLocked)
        // Made anew (a rotation), it keeps the chosen tab, the only one shown.
        val again = controller.recreate().get()
        assertTrue(again.findViewById<View>(R.id.item_set)!!.isSelected)
        // Each tab's fragment is tagged with its tab view's id as a string, so the single visible
        // tag must equal R.id.item_set.toString().
        assertEquals(listOf(R.id.item_set.toString()), again.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag })
    }
}
