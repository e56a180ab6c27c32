/*
 * Tests the sugar view models and helper blocks without screens. It checks how ruler positions
 * convert to stored mmol/L in both units, editing a row, and the history statistics over the last
 * 30 days. It also checks which record the result page opens and each reading's level and range
 * text. Main-thread suspend work runs through onMain, which pumps the Robolectric main looper
 * until it completes, and waitFor polls the same way for writes made on other threads. SUGAR_UNIT
 * is written before each save, and each test ends by closing the database and clearing
 * AppDatabase's static instance field.
 */
package app.sugar

import ai.healthtracker.android.base.core.AppDatabase
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import android.app.Application
import android.os.Looper
import app.core.tasks.saveInt
import app.health.utils.classifySugar
import app.sugar.SugarHistoryModel.Statistics
import app.sugar.SugarHistoryModel.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.sugar"])
class SugarRecordTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val dao get() = DataCore.getInstance().sugarDao
    /**
     * One day in milliseconds, 86 400 000, used to age rows in the statistics test.
     */
    private val day = 24 * 60 * 60 * 1000L

    @After
    fun close() {
        DataCore.getInstance().mDataBase.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until the condition holds; the data store answers from its own threads. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Runs the block on the main looper, as the screens do, pumping the looper until it ends. */
    private fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        // async starts the block on Dispatchers.Main.immediate; await runs only once waitFor has
        // pumped the looper to completion, because blocking the test thread earlier would starve
        // the main looper the block needs.
        val result = CoroutineScope(Dispatchers.Main.immediate).async(block = block)
        waitFor { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** Saves a ruler position in the given unit as the record page's save does; returns the row. */
    private fun save(model: SugarViewModel, unit: Int, position: Int, state: Int): SugarBean {
        onMain { app.saveInt("SUGAR_UNIT", unit) }
        val ids = mutableListOf<Int>()
        // The Unconfined collector subscribes before insertRecord is called, so the emitted id is
        // not missed; it is cancelled once an id arrives.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { model.resultFlow.collect { ids += it } }
        model.insertRecord(position, false, state, System.currentTimeMillis())
        waitFor { ids.isNotEmpty() }
        collecting.cancel()
        // single() fails the test if one save emitted more than one id.
        return dao.getSugarById(ids.single())!!
    }

    @Test
    fun `ruler positions are stored in mmol per L from either unit, and an edit rewrites the row`() {
        val model = SugarViewModel(app)
        // 52 steps of 0.1 mmol/L, fasting: normal.
        val fasting = save(model, 0, 52, 1)
        assertEquals(5.2f, fasting.sugar, 0.001f)
        assertEquals(1, classifySugar(fasting.sugar, fasting.status))
        // 324 steps of 0.5 mg/dL are 162 mg/dL, 9.0 mmol/L; after a meal that is very high.
        val afterMeal = save(model, 1, 324, 2)
        assertEquals(9.0f, afterMeal.sugar, 0.001f)
        assertEquals(3, classifySugar(afterMeal.sugar, afterMeal.status))

        // The previous save left SUGAR_UNIT at 1; it is reset to 0 so position 70 reads as 7.0
        // mmol/L.
        onMain { app.saveInt("SUGAR_UNIT", 0) }
        // The row keeps its id and reportTime while level and state change; the returned job is
        // polled through isCompleted.
        val edited = model.updateRecord(70, afterMeal.id, 4, afterMeal.reportTime)
        waitFor { edited.isCompleted }
        assertEquals(SugarBean(afterMeal.id, 7.0f, 4, afterMeal.reportTime), dao.getSugarById(afterMeal.id))
        // The first row is compared whole to show that only one id was rewritten.
        assertEquals(fasting, dao.getSugarById(fasting.id))
    }

    @Test
    fun `history statistics count the last 30 days by level, and nothing stored gives Empty`() {
        val model = SugarHistoryModel(app)
        // With no rows the flow emits Loading then Empty and completes, which is what lets toList
        // return.
        assertEquals(listOf(UiState.Loading, UiState.Empty), runBlocking { model.statisticsFlow.toList() })

        val now = System.currentTimeMillis()
        dao.saveSugars(
            SugarBean(0, 5.2f, 1, now),
            SugarBean(0, 9.0f, 2, now - day),
            SugarBean(0, 3.5f, 1, now - 2 * day),
            SugarBean(0, 6.0f, 0, now - 3 * day),
            // Older than the window: left out.
            SugarBean(0, 12.0f, 1, now - 40 * day),
        )
        val states = runBlocking { model.statisticsFlow.toList() }
        assertEquals(UiState.Loading, states.first())
        val statistics = (states.last() as UiState.Success).data
        // The four rows inside 30 days average (5.2+9.0+3.5+6.0)/4 = 5.925, with one reading per
        // level 0 to 3. The 25 is one normal reading in four, the highest is 9.0 and the lowest
        // 3.5; the 12.0 row from 40 days ago is not counted.
        assertEquals(
            Statistics(4, 5.925f, listOf(StatEntry(0, 1), StatEntry(1, 1), StatEntry(2, 1), StatEntry(3, 1)), 25, 9.0f, 3.5f),
            statistics.copy(average = Math.round(statistics.average * 1000) / 1000f)
        )
    }

    @Test
    fun `the result opens on the given record, else on the newest, and the page follows whether any exist`() {
        val model = SugarViewModel(app)
        // With no rows, a null id leaves beanId at 0, and initBlock then marks the page empty.
        onMain { goResultBlock(null, model) }
        assertEquals(0, model.beanId.value)
        onMain { initBlock(model) }
        assertEquals(model.STATUS_EMPTY, model.pageState.value)

        // Newest by the reading's time, not by the order of saving.
        val newer = dao.saveSugar(SugarBean(0, 6.0f, 1, 1000L)).toInt()
        val older = dao.saveSugar(SugarBean(0, 5.0f, 1, 500L)).toInt()
        onMain { goResultBlock(null, model) }
        assertEquals(newer, model.beanId.value)
        // A given id is opened even when a newer row exists.
        onMain { goResultBlock(older, model) }
        assertEquals(older, model.beanId.value)
        onMain { initBlock(model) }
        assertEquals(model.STATUS_DISPLAY_DATA, model.pageState.value)
    }

    @Test
    fun `the result shows each reading's level and the range it falls in, with its state's bounds`() {
        // Each case pairs a reading and state with the expected level and range text: the same 6.0
        // is level 2 with state 1 but level 1 with state 4, whose range is 4.0~7.8.
        val cases = listOf(
            SugarBean(0, 5.2f, 1, 1000L) to (1 to "4.0~5.5"),
            SugarBean(0, 6.0f, 1, 1000L) to (2 to "5.5~7.0"),
            SugarBean(0, 6.0f, 4, 1000L) to (1 to "4.0~7.8"),
            SugarBean(0, 9.0f, 2, 1000L) to (3 to "≥ 8.5"),
            SugarBean(0, 3.5f, 6, 1000L) to (0 to "< 4.0"),
        )
        for ((bean, expected) in cases) {
            // A fresh model for each case, so LiveData values from one case cannot pass for the
            // next.
            val model = SugarResultViewModel()
            onMain { initResultCoroutine(model, dao.saveSugar(bean).toInt(), app) }
            assertEquals(expected, model.statusLiveData.value to model.rangeLiveData.value)
        }
    }
}
