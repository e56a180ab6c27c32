/*
 * Checks the blood pressure view model against the app database opened on Robolectric's
 * application. Readings go in through handleIntent with AddData, and the test waits for the
 * AddSuccess event before going on. They are read back three ways: by id through
 * getBloodPressureRecord, as a list through uiState after LoadData, and as an average through
 * resultAvgFlow. Listed records are bound through BpHistoryAdapter so that row order and level
 * labels are checked as the user would see them. The @After step closes the database and clears
 * its cached instance, so each test starts empty.
 */
package app.bloodpressure

import ai.healthtracker.android.base.core.AppDatabase
import android.app.Application
import android.widget.FrameLayout
import app.bloodpressure.BloodPressureViewModel.AverageState
import app.bloodpressure.BloodPressureViewModel.HistoryState
import app.bloodpressure.state.BloodPressureAction
import app.bloodpressure.ui.BpHistoryAdapter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.BloodPressureRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BloodPressureViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context)
    private val viewModel = BloodPressureViewModel(BloodPressureRepository(db.bloodPressureDao()))

    @After
    fun close() {
        db.close()
        // Clearing the static "instance" field by reflection means the next getInstance call
        // cannot hand back this closed database.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Saves a reading the way the record screen hands it over, and waits until it is stored. */
    private fun save(systolic: Int, diastolic: Int) = runBlocking {
        withTimeout(5000) {
            // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
            // waiting on eventsFlow before handleIntent fires. Started lazily, it could miss the
            // AddSuccess and time out after 5 s.
            val saved = async(start = CoroutineStart.UNDISPATCHED) {
                viewModel.eventsFlow.first { it is BloodPressureAction.AddSuccess }
            }
            viewModel.handleIntent(BloodPressureAction.AddData(systolic, diastolic, 1, System.currentTimeMillis()))
            // Returns the event so callers can use the stored id, as the first test does with
            // first.id.
            saved.await() as BloodPressureAction.AddSuccess
        }
    }

    @Test
    fun `two readings are stored, listed newest first with their levels, and averaged`() {
        val first = save(118, 76)
        save(145, 95)
        // Compares the view model's last emission with the DAO's own row for the same id, so any
        // field the view model changed would show up.
        assertEquals(HistoryState.Success(db.bloodPressureDao().getRecord(first.id)!!),
            runBlocking { viewModel.getBloodPressureRecord(first.id).last() })

        viewModel.handleIntent(BloodPressureAction.LoadData)
        val records = runBlocking {
            // uiState may first emit loading or empty states; first waits for the settled,
            // non-empty list.
            withTimeout(5000) { viewModel.uiState.first { !it.isLoading && it.records.isNotEmpty() }.records }
        }
        val adapter = BpHistoryAdapter(context, records)
        // Each row is bound into a fresh holder on a spare FrameLayout parent, so no RecyclerView
        // layout is needed. Position 0 must be 145/95, the reading saved second.
        val rows = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as BpHistoryAdapter.HistoryViewHolder
            adapter.onBindViewHolder(holder, position)
            "${holder.systolicTv.text}/${holder.diastolicTv.text} ${holder.titleTv.text} ${holder.noteTv.text}"
        }
        assertEquals(listOf("145/95 Hypertension stage 2 Standing", "118/76 Normal Standing"), rows)

        // (118 + 145) / 2 = 131.5 and (76 + 95) / 2 = 85.5 both round up.
        assertEquals(AverageState.Success(132, 86), runBlocking { viewModel.resultAvgFlow.last() })
    }

    @Test
    fun `a missing reading and a month without readings give failures, not values`() {
        // Id 42 is not in this test's fresh database. toList needs the flow to complete after
        // Fail, so it checks the whole sequence, not just the end.
        assertEquals(listOf(HistoryState.Loading, HistoryState.Fail("")),
            runBlocking { viewModel.getBloodPressureRecord(42).toList() })
        // Nothing is saved in this test, so the average fails instead of giving 0/0.
        assertEquals(listOf(AverageState.Loading, AverageState.Fail("")),
            runBlocking { viewModel.resultAvgFlow.toList() })
    }
}
