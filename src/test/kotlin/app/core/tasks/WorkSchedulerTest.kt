/*
 * Tests WorkScheduler.scheduleMonitorWork on a WorkManager test instance with a synchronous
 * executor. A schedule enqueues one job tagged MonitorWork and one tagged CancelWork. The tests
 * follow their states by tag, then grant CAMERA or mark CancelWork's delay as met through the test
 * driver. They check which job ends and which screen is started. @After cancels all work so a
 * monitor still running does not outlast its test.
 */
package app.core.tasks

import ai.healthtracker.android.selfinfo.ReminderAct
import android.Manifest
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.core.tasks"])
class WorkSchedulerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // Must run before getInstance so that WorkManager is the test one. SynchronousExecutor
        // runs work on the enqueuing thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        workManager = WorkManager.getInstance(app)
        // Denied at first, so the monitor has a permission to wait for.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
    }

    /**
     * single() throws unless exactly one job carries the tag, so this suits only tests that
     * schedule once.
     */
    private fun state(tag: String): WorkInfo.State = workManager.getWorkInfosByTag(tag).get().single().state

    private fun waitFor(tag: String, expected: WorkInfo.State) {
        val end = System.currentTimeMillis() + 5000
        // Checks every 50 ms for up to 5 s.
        while (state(tag) != expected && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(expected, state(tag))
    }

    @Test
    fun theMonitorBringsTheScreenBackOnceThePermissionIsGranted() {
        WorkScheduler.scheduleMonitorWork(app, ReminderAct::class.java, 1)
        waitFor("MonitorWork", WorkInfo.State.RUNNING)
        // CancelWork stays ENQUEUED while its initial delay is unmet.
        assertEquals(WorkInfo.State.ENQUEUED, state("CancelWork"))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        waitFor("MonitorWork", WorkInfo.State.SUCCEEDED)
        assertEquals(ReminderAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelWorkStopsAMonitorStillWaitingAfterItsDelay() {
        WorkScheduler.scheduleMonitorWork(app, ReminderAct::class.java, 1)
        waitFor("MonitorWork", WorkInfo.State.RUNNING)

        val cancel = workManager.getWorkInfosByTag("CancelWork").get().single()
        // Marks the delay as passed without waiting for it.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(cancel.id)

        waitFor("CancelWork", WorkInfo.State.SUCCEEDED)
        waitFor("MonitorWork", WorkInfo.State.CANCELLED)
    }

    @Test
    fun aNewScheduleCancelsThePendingMonitorAndCancelRuns() {
        WorkScheduler.scheduleMonitorWork(app, ReminderAct::class.java, 1)
        WorkScheduler.scheduleMonitorWork(app, ReminderAct::class.java, 1)
        for (tag in listOf("MonitorWork", "CancelWork")) {
            val states = workManager.getWorkInfosByTag(tag).get().map { it.state }
            // For each tag the sorted flags must be [false, true]: one of its two jobs is
            // cancelled and the other is not.
            assertEquals(tag, listOf(false, true), states.map { it == WorkInfo.State.CANCELLED }.sorted())
        }
    }

    @After
    fun stopWatching() {
        workManager.cancelAllWork()
    }
}
