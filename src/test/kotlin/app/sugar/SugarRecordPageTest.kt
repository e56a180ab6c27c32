/*
 * Drives the sugar record and history fragments inside a bare AppCompatActivity, backed by the
 * real database. It covers editing a stored reading, deleting it through the confirm dialog,
 * saving a new reading, and the history page's statistics and rows. Each test writes rows through
 * the DAO and hosts the fragment in a container. It then polls with waitFor while idling the main
 * looper, since loads and saves finish asynchronously. After each test the database is closed and
 * AppDatabase's static instance field is cleared.
 */
package app.sugar

import ai.healthtracker.android.base.core.AppDatabase
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.DeleteConfirmDialog
import blood.heartrate.bloodsugar.blood.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.sugar"])
class SugarRecordPageTest {
    private val dao get() = DataCore.getInstance().sugarDao

    @After
    fun close() {
        // Closes the database the whole test used; the reflection below then empties the static
        // field that held it, so that field does not hand the closed database to the next test.
        DataCore.getInstance().mDataBase.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Idles the main looper and sleeps 10 ms in a loop until the condition holds or 5 s of wall
     * time pass, then asserts it, so a timeout fails right here rather than at a later check.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** The record page on a history row, as the history list opens it (its back stack included). */
    private fun openRecord(bean: SugarBean): Pair<AppCompatActivity, SugarRecordFragment> {
        // The host is a plain AppCompatActivity whose content is a FrameLayout given the id
        // fl_sugar, the container the transaction below replaces into.
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        act.setContentView(FrameLayout(act).apply { id = R.id.fl_sugar })
        val page = SugarRecordFragment.newInstance(bean)
        act.supportFragmentManager.beginTransaction().replace(R.id.fl_sugar, page).addToBackStack(null).commit()
        // Ready means resumed with the ruler on the bean's reading in tenths: 5.2 becomes position
        // 52.
        waitFor { page.isResumed && page.binding.ruler.currentValue == (bean.sugar * 10).toInt() }
        return act to page
    }

    @Test
    fun `a history row edited on the record page is rewritten, and deleting it removes the row`() {
        // saveSugar returns the new row id, so each expected bean is rebuilt with that id for
        // whole-object comparison; kept is a second row that must survive the delete.
        val kept = SugarBean(dao.saveSugar(SugarBean(0, 6.1f, 0, 1000L)).toInt(), 6.1f, 0, 1000L)
        val bean = SugarBean(dao.saveSugar(SugarBean(0, 5.2f, 1, 2000L)).toInt(), 5.2f, 1, 2000L)

        val (_, page) = openRecord(bean)
        // Position 90 in tenths is 9.0; waiting for a stored value above 8 keeps the assertion
        // from running before the update lands.
        page.binding.ruler.selectValue(90)
        page.binding.actionTv.performClick()
        waitFor { dao.getSugarById(bean.id)!!.sugar > 8f }
        assertEquals(SugarBean(bean.id, 9.0f, 1, 2000L), dao.getSugarById(bean.id))

        val (act, again) = openRecord(dao.getSugarById(bean.id)!!)
        again.binding.deleteIv.performClick()
        // The delete icon shows DeleteConfirmDialog in the page's child fragment manager under its
        // simple class name; the row goes only after its continue button is clicked.
        waitFor { again.childFragmentManager.findFragmentByTag(DeleteConfirmDialog::class.java.simpleName) != null }
        val confirm = again.childFragmentManager.findFragmentByTag(DeleteConfirmDialog::class.java.simpleName) as DeleteConfirmDialog
        confirm.requireView().findViewById<android.view.View>(R.id.continue_tv)!!.performClick()
        waitFor { dao.getSugarById(bean.id) == null }
        assertNull(dao.getSugarById(bean.id))
        assertEquals(kept, dao.getSugarById(kept.id))
        // Waits until no fragment is left in fl_sugar once the delete has gone through.
        waitFor { act.supportFragmentManager.findFragmentById(R.id.fl_sugar) == null }
    }

    @Test
    fun `a new reading saved on the page is stored as a new row, and back then closes the page`() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        act.setContentView(FrameLayout(act).apply { id = R.id.fl_sugar })
        val page = SugarRecordFragment()
        act.supportFragmentManager.beginTransaction().replace(R.id.fl_sugar, page).commit()
        // A page opened with no record starts its ruler at 45, that is 4.5 in tenths.
        waitFor { page.isResumed && page.binding.ruler.currentValue == 45 }
        page.binding.ruler.selectValue(90)
        page.binding.actionTv.performClick()
        waitFor { dao.getAllSugar().isNotEmpty() }
        // The state chips start on the last one, random.
        assertEquals(listOf(9.0f to 7), dao.getAllSugar().map { it.sugar to it.status })
        // This page was not added to the back stack, so back has no fragment to pop and finishes
        // the activity.
        act.onBackPressedDispatcher.onBackPressed()
        assertTrue(act.isFinishing)
    }

    @Test
    fun `the history page shows the last 30 days' count and levels, one row a recent reading, and a state list`() {
        val now = System.currentTimeMillis()
        dao.saveSugars(SugarBean(0, 5.2f, 1, now - 1000L), SugarBean(0, 9.0f, 2, now - 2000L))
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = SugarHistoryFragment()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commit()
        // Two saved rows give two history children; the statistics block is awaited until its list
        // shows four children.
        waitFor { page.isResumed && page._binding.historyLl.childCount == 2 && page._binding.statLl.childCount == 4 }
        val b = page._binding
        assertEquals("2 times", b.recordsTimesTv.text.toString())
        // 7.1 is the mean of 5.2 and 9.0, and compliance 50 is one normal reading out of two.
        assertEquals("7.1", b.sugarAverageTv.text.toString())
        assertEquals("50", b.sugarComplianceUi.value)
        assertEquals("9.0" to "5.2", b.sugarHighestUi.value to b.sugarLowestUi.value)
        val rows = (0 until 2).map { app.binding.ItemSugarHistoryBinding.bind(b.historyLl.getChildAt(it)) }
        // Rows run newest first: the reading 1 s old (5.2, state 1) is Normal, the one 2 s old
        // (9.0, state 2) Very high.
        assertEquals(listOf("Normal", "Very high"), rows.map { it.tvState.text.toString() })
        // The tag list fills on its own, so it is awaited separately until it holds eight items.
        waitFor { b.tagRv.adapter!!.itemCount == 8 }
    }
}
