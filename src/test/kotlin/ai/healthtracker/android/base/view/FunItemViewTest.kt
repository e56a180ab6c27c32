/*
 * The test checks that the next-feature card shows the first id still left in
 * PendingItems.pending, and that refresh follows as ids are removed. The card runs inside a
 * MainAct set up under Robolectric.
 */
package ai.healthtracker.android.base.view

import ai.healthtracker.android.bloodpressure.MainAct
import android.widget.TextView
import app.core.tasks.PendingItems
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunItemViewTest {
    @Test
    fun offersTheFirstFeatureNotUsedYet() {
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // As the splash fills it at start; a result page removes its own feature.
        PendingItems.pending.clear()
        // Once 5005 is removed, 5006 comes first and shows the blood-pressure title. Removing 5006
        // as well leaves 5007, which shows the blood-sugar title.
        PendingItems.pending.addAll(listOf(5005, 5006, 5007, 5008, 50010))
        PendingItems.pending.remove(5005)
        // The card is built only after the list is set, and refresh is called explicitly before
        // each check.
        val item = FunItemView(act)
        val title = item.findViewById<TextView>(R.id.title_tv)!!
        item.refresh()
        assertEquals(act.getString(R.string.check_your_blood_pressure), title.text)
        PendingItems.pending.remove(5006)
        item.refresh()
        assertEquals(act.getString(R.string.quickly_measure_blood_sugar), title.text)
        // With every feature used, the card keeps what it shows.
        PendingItems.pending.clear()
        item.refresh()
        assertEquals(act.getString(R.string.quickly_measure_blood_sugar), title.text)
    }
}
