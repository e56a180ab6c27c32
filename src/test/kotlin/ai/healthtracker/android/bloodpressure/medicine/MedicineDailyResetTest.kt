/*
 * The test checks getAllAndUpdateExpired on a fresh AppDatabase. It clears the taken flag of a
 * dose time created two days ago and keeps the flag of one created now.
 */
package ai.healthtracker.android.bloodpressure.medicine

import ai.healthtracker.android.base.core.AppDatabase
import ai.healthtracker.android.base.core.data.MedReminder
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MedicineDailyResetTest {
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun close() {
        db.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The reset that runs (the Room _Impl's SQL) goes by the day a dose time was added. */
    @Test
    fun `a dose time added on an earlier day reads back untaken, one added today keeps its flag`() = runBlocking(Dispatchers.IO) {
        val dao = db.medReminderDao()
        val now = System.currentTimeMillis()
        // Going back two full days in milliseconds puts this row on an earlier day, whatever the
        // current hour. Both rows are then marked taken at the current time.
        val earlier = dao.insert(MedReminder(hour = 8, minute = 0, timestamp = now - 2 * 24 * 3600 * 1000L))
        val today = dao.insert(MedReminder(hour = 13, minute = 0, timestamp = now))
        dao.update(earlier, true, now)
        dao.update(today, true, now)

        val taken = dao.getAllAndUpdateExpired().associate { it.id to it.isTaken }

        // Both flags were set to true, so this false can come only from the reset.
        assertEquals(mapOf(earlier to false, today to true), taken)
    }
}
