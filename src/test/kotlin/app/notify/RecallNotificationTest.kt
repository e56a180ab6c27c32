package app.notify

import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.MainAct
import android.content.Intent
import app.core.tasks.AppContextHolder
import app.notify.NotificationFlow.clear
import app.notify.NotificationFlow.leave
import app.notify.NotificationFlow.pass
import app.notify.NotificationFlow.posted
import app.notify.NotificationFlow.postedIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The recall notices posted on leaving the app. Which kind is posted is decided by Remote Config
 * switches (AppContextHolder.newUserSplash, hrEnabled, ...) that the app's defaults leave off;
 * the test turns them on as the config would.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["ai.healthtracker.android.base.service"])
class RecallNotificationTest {
    private val app get() = LaunchFlow.app

    private fun recalls() = postedIds().filter { it in 1008..1010 || it in 1014..1017 }

    private fun route(id: Int) = shadowOf(posted(id)!!.contentIntent).savedIntent.getStringExtra("notification_class_name")

    @After
    fun switchesOff() {
        AppContextHolder.newUserSplash = false
        AppContextHolder.hrEnabled = false
        AppContextHolder.delayEnabled = false
    }

    @Test
    fun leavingPostsTheRecallsItsSwitchesChooseWithTheirDelays() {
        AppContextHolder.newUserSplash = true
        LaunchFlow.start()
        clear()
        leave()
        assertEquals(listOf(1015), recalls())
        pass(28.0)
        assertEquals(listOf(1015), recalls())
        pass(3.0)
        assertEquals(listOf(1015, 1016), recalls())
        pass(118.0)
        assertEquals(listOf(1015, 1016), recalls())
        pass(3.0)
        assertEquals(listOf(1015, 1016, 1017), recalls())
        assertEquals(setOf("/heart/main", "/press/main", "/sugar/main"), listOf(1015, 1016, 1017).map { route(it) }.toSet())

        // Back in the app and out again: no longer a first exit.
        clear()
        LaunchFlow.open(Intent(app, MainAct::class.java))
        leave()
        assertEquals(listOf(1015), recalls())
        pass(14 * 60.0)
        assertEquals(listOf(1015), recalls())
        pass(61.0)
        assertEquals(listOf(1015, 1016), recalls())
        // Coming back stops the third.
        LaunchFlow.open(Intent(app, MainAct::class.java))
        pass(40 * 60.0)
        assertEquals(listOf(1015, 1016), recalls())

        // With the heart rate switch and its delay instead, the heart rate notice 7 s after leaving.
        AppContextHolder.newUserSplash = false
        AppContextHolder.hrEnabled = true
        AppContextHolder.delayEnabled = true
        clear()
        leave()
        pass(5.0)
        assertEquals(listOf<Int>(), recalls())
        pass(2.0)
        assertEquals(listOf(1008), recalls())
        assertEquals("/heart/main", route(1008))
    }
}
