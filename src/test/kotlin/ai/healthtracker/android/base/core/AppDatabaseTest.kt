/*
 * The tests check the Room database that DataCore holds after BaseApp starts under Robolectric.
 * They use the DAOs and some of DataCore's wrappers. Each test writes rows on the IO dispatcher
 * and reads them back. The checks cover single-row round trips, which ends of time-bounded queries
 * are inclusive, result order, limits, and the BMI chart's one-reading-per-day query. After each
 * test the database is closed and AppDatabase's static instance is cleared.
 */
package ai.healthtracker.android.base.core

import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.base.core.data.FunUsedRecord
import ai.healthtracker.android.base.core.data.HeartRate
import ai.healthtracker.android.base.core.data.InfoRecordBean
import ai.healthtracker.android.base.core.data.MedReminder
import ai.healthtracker.android.base.core.data.NotificationUseRecord
import ai.healthtracker.android.base.core.data.ReminderBean
import ai.healthtracker.android.base.core.data.SugarBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own, so each test gets the database that BaseApp's start opens through DataCore.
@Config(instrumentedPackages = ["ai.healthtracker.android.base.core"])
class AppDatabaseTest {
    /**
     * This is a getter rather than a stored value, so each access reads whatever database DataCore
     * holds at that moment.
     */
    private val db get() = DataCore.instance.mDataBase

    /**
     * The block runs to completion on the IO dispatcher, which keeps blocking DAO calls off the
     * test's main thread.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The next test's BaseApp start opens a new database file, as a fresh process would. */
    @After
    fun close() {
        db.close()
        // The static field is reached by reflection and set to null, so the next open builds a new
        // instance instead of handing back this closed one.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun `a row saved through each dao reads back with its values`() = io {
        // Id 0 lets Room assign the key, and insert returns it as a Long. The expected record is
        // rebuilt with that returned id.
        val bmiId = db.BMIRecordDao().insert(BMIRecord(0, 70.5f, 1000L, 2000L)).toInt()
        assertEquals(BMIRecord(bmiId, 70.5f, 1000L, 2000L), db.BMIRecordDao().getRecordById(bmiId))
        db.BMIRecordDao().update(BMIRecord(bmiId, 68f, 1000L, 2000L))
        assertEquals(68f, db.BMIRecordDao().getRecordById(bmiId)!!.weight)

        val bpId = db.bloodPressureDao().insert(BloodPressureRecord(0, 128, 84, 2, 3000L, 4000L)).toInt()
        assertEquals(BloodPressureRecord(bpId, 128, 84, 2, 3000L, 4000L), db.bloodPressureDao().getRecord(bpId))

        val sugarId = db.sugarDao().saveSugar(SugarBean(0, 5.6f, 3, 5000L)).toInt()
        assertEquals(SugarBean(sugarId, 5.6f, 3, 5000L), db.sugarDao().getSugarById(sugarId))
        // Deleting and reading through DataCore checks that its wrappers reach the same sugar rows
        // the DAO wrote.
        DataCore.instance.deleteSugar(sugarId)
        assertNull(DataCore.instance.getSugarById(sugarId))

        db.bloodDao().saveRate(HeartRate(0, 72, "rest", 6000L))
        // Expecting id 1 here, and in the fun, info and notification checks below, needs those
        // tables empty at the start of the test.
        assertEquals(listOf(HeartRate(1, 72, "rest", 6000L)), db.bloodDao().getAllRate())

        // The reminder table may already hold rows when the test begins, so the end state is
        // compared with this snapshot rather than with an empty list.
        val seeded = db.reminderDao().getAllReminder()
        DataCore.instance.saveReminder(ReminderBean(0, 1, 14, 30, true, false, true, false))
        // saveReminder returns no id, so the row is found again by the values 1, 14 and 30 it was
        // saved with.
        val reminder = db.reminderDao().getReminderByNew(1, 14, 30)!!
        assertEquals(ReminderBean(reminder.id, 1, 14, 30, true, false, true, false), reminder)
        DataCore.instance.deleteReminder(reminder)
        assertEquals(seeded, db.reminderDao().getAllReminder())

        val medId = db.medReminderDao().insert(MedReminder(0, 8, 15, false, 0L, 7000L))
        // update reports one changed row and sets the taken flag together with its time, 7500,
        // while the creation time 7000 stays.
        assertEquals(1, db.medReminderDao().update(medId, true, 7500L))
        assertEquals(MedReminder(medId, 8, 15, true, 7500L, 7000L), db.medReminderDao().get(medId))

        db.funUsedDao().saveFunUsedState(FunUsedRecord(0, 8000L, 3))
        assertEquals(FunUsedRecord(1, 8000L, 3), db.funUsedDao().getRecordsByTime(8000L))
        db.infoDao().saveInfoRecord(InfoRecordBean(0, 42))
        assertEquals(InfoRecordBean(1, 42), db.infoDao().getRecords(42))
        db.notificationUseDao().saveNotificationUsedState(NotificationUseRecord(0, "2024-05-01", true, false, true, false))
        assertEquals(
            NotificationUseRecord(1, "2024-05-01", true, false, true, false),
            db.notificationUseDao().getRecordsByTime("2024-05-01")
        )
    }

    @Test
    fun `bounded queries return just the rows in range, latest first`() = io {
        val bmi = db.BMIRecordDao()
        listOf(100L, 200L, 300L, 400L).forEach { bmi.insert(BMIRecord(0, it / 10f, it, it)) }
        // With readings at 100, 200, 300 and 400, the range 200 to 400 yields 300 and 200. The
        // lower end is inclusive, the upper end is exclusive, and results come newest first.
        assertEquals(listOf(300L, 200L), bmi.getRecordInTime(200L, 400L)!!.map { it.recordTime })
        // The reading at exactly 300 is included.
        assertEquals(listOf(400L, 300L), bmi.getRecordAfterTime(300L)!!.map { it.recordTime })
        // The limit keeps the two latest readings, while the count covers all four.
        assertEquals(listOf(400L, 300L), bmi.getRecords(2).map { it.recordTime })
        assertEquals(4, bmi.getRecordsCount())

        val bp = db.bloodPressureDao()
        bp.insert(BloodPressureRecord(0, 120, 80, 1, 100L, 100L))
        bp.insert(BloodPressureRecord(0, 130, 85, 2, 200L, 200L))
        bp.insert(BloodPressureRecord(0, 140, 90, 1, 300L, 300L))
        // The reading at 200 is included, giving 140 then 130. Filtering by tag 1 leaves only 140.
        assertEquals(listOf(140, 130), bp.getRecordAfterDate(200L).map { it.systolic })
        assertEquals(listOf(140), bp.getRecordByTagAfterDate(1, 200L).map { it.systolic })
        assertEquals(listOf(140, 130), bp.getRecordsByLimit(2).map { it.systolic })

        val sugar = db.sugarDao()
        sugar.saveSugars(SugarBean(0, 4.5f, 1, 100L), SugarBean(0, 7.2f, 2, 200L), SugarBean(0, 6.1f, 1, 300L))
        // The first entry is the reading at 300, so this list runs newest first.
        assertEquals(6.1f, sugar.getAllSugar().first().sugar)
        // Unlike the blood-pressure queries, the sugar reading at exactly 100 (4.5) is excluded.
        assertEquals(listOf(6.1f), sugar.getByTagAndAfter(1, 100L).map { it.sugar })
        // Sorting makes this check independent of the order getAfter returns.
        assertEquals(listOf(7.2f, 6.1f), sugar.getAfter(100L).map { it.sugar }.sortedDescending())

        db.bloodDao().saveRate(HeartRate(0, 60, "a", 100L), HeartRate(0, 80, "b", 200L), HeartRate(0, 100, "c", 300L))
        // The range 150 to 300 includes the reading at 300 and comes back oldest first, 80 then
        // 100.
        assertEquals(listOf(80, 100), db.bloodDao().getRateTimeRegion(150L, 300L)!!.map { it.bpmValue })
        // getAllRate, in contrast, lists the newest reading (100 at time 300) first.
        assertEquals(100, db.bloodDao().getAllRate()!!.first().bpmValue)

        db.funUsedDao().saveFunUsedState(FunUsedRecord(0, 100L, 1), FunUsedRecord(0, 200L, 2), FunUsedRecord(0, 300L, 3))
        // From a time on: the record at that very time counts.
        assertEquals(3, db.funUsedDao().getLatestRecord(300L)!!.funFlag)
    }

    @Test
    fun `the bmi chart keeps the latest reading of each day`() = io {
        val day = 86_400_000L
        listOf(day + 1_000L, day + 5_000L, 2 * day + 10L, 3 * day + 10L).forEachIndexed { i, time ->
            db.BMIRecordDao().insert(BMIRecord(0, 60f + i, time, time))
        }
        // Day one has 60 at +1000 and 61 at +5000, and only the later one is kept. Day two gives
        // 62 at its upper bound 2*day+10. The reading 63 on day three lies past the range.
        assertEquals(listOf(61f, 62f), db.BMIRecordDao().getRecords(day, 2 * day + 10L).map { it.weight })
    }
}
