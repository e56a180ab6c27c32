package app.weight.model

import ai.healthtracker.android.base.core.AppDatabase
import android.app.Application
import android.os.Looper
import app.core.tasks.saveFloat
import app.health.utils.BmiCategory
import app.health.utils.BmiUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.BMIRecordRepository

// The sandbox of BmiUtilsTest, so that the app-wide DataStore stays out of other test classes.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.health.utils", "app.weight.model"])
class BMIViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context)
    private val viewModel = BMIViewModelFactory(context, BMIRecordRepository(db.BMIRecordDao()))
        .create(BMIViewModel::class.java)
    private val day1 = 1_700_000_000_000L
    private val day2 = day1 + 86_400_000L

    @After
    fun close() {
        db.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun history() = runBlocking { viewModel.historyRecords.first() }

    @Test
    fun `weights on two dates are listed, a save at a record's time edits it, a delete removes it`() {
        runBlocking { saveFloat(context, "KEY_HEIGHT", 170f) }
        viewModel.saveOrUpdateBMIRecord(65f, day1)
        viewModel.saveOrUpdateBMIRecord(70f, day2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(day2 to 70f, day1 to 65f), history().map { it.recordTime to it.weight })
        assertEquals(170f, viewModel.height)
        val bmi = 65f / (1.7f * 1.7f)
        assertEquals("22.5", BmiUtils.formatValue(BmiUtils.roundTo(bmi, 1)))
        assertEquals(BmiCategory.Normal, BmiUtils.getBmiState(bmi))

        viewModel.saveOrUpdateBMIRecord(66f, day1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(day2 to 70f, day1 to 66f), history().map { it.recordTime to it.weight }.toSet())

        runBlocking {
            val deleted = async(start = CoroutineStart.UNDISPATCHED) { viewModel.stateFlow.first() }
            viewModel.deleteBMIRecord(day2)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(DeleteState.Success, deleted.await())
        }
        assertEquals(listOf(day1 to 66f), history().map { it.recordTime to it.weight })
    }
}
