/*
 * Checks the resident notification from tap to screen. After the app starts, the sugar button in
 * notification 1001's layout is clicked, and the activity it starts is opened as the splash. The
 * flow is followed to the sugar screen, then the test waits for today's usage row. LaunchFlow.open
 * and follow each take the activity the previous step started, so the calls must run in this
 * order.
 */
package app.notify

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.FunUsedRecord
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.SplashAct
import ai.healthtracker.android.sugar.SugarAct
import app.health.utils.getTodayStartSeconds
import app.notify.NotificationFlow.click
import app.notify.NotificationFlow.posted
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
@Config(instrumentedPackages = ["extensions"])
class NotificationJobTest {
    @Test
    fun theResidentNotificationIsUpOnceTheAppShowsAndItsSugarButtonOpensSugarThroughTheSplash() {
        LaunchFlow.start()
        // Sugar was used yesterday; opened today, today's record marks it (bit 4) too.
        val dao = DataCore.getInstance().mDataBase.funUsedDao()
        val today = getTodayStartSeconds()
        // The row is dated one day (86400 s) before today's start, so it cannot be mistaken for
        // today's row.
        dao.saveFunUsedState(FunUsedRecord(0, today - 86400, 4))
        posted(1001)!!.contentView.click(R.id.noti_blood_sugar_contain)
        val splash = LaunchFlow.open(shadowOf(LaunchFlow.app).nextStartedActivity)
        assertTrue(splash.javaClass.name, splash is SplashAct)
        // follow is applied twice, each time taking the activity the current screen started; only
        // the second hop must be SugarAct.
        val front = LaunchFlow.follow(LaunchFlow.follow(splash))
        assertTrue(front.javaClass.name, front is SugarAct)
        val end = System.currentTimeMillis() + 5000
        // Today's row may be written after the sugar screen is up, so the test polls wall time for
        // up to 5 s instead of asserting at once.
        while (dao.getRecordsByTime(today) == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(4, dao.getRecordsByTime(today)?.funFlag)
    }
}
