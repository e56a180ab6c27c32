package app.notify

import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.SplashAct
import ai.healthtracker.android.sugar.SugarAct
import app.notify.NotificationFlow.click
import app.notify.NotificationFlow.posted
import blood.heartrate.bloodsugar.blood.R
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
        posted(1001)!!.contentView.click(R.id.noti_blood_sugar_contain)
        val splash = LaunchFlow.open(shadowOf(LaunchFlow.app).nextStartedActivity)
        assertTrue(splash.javaClass.name, splash is SplashAct)
        val front = LaunchFlow.follow(LaunchFlow.follow(splash))
        assertTrue(front.javaClass.name, front is SugarAct)
    }
}
