package app.dialog2

import ai.healthtracker.android.base.view.navigateInResult
import ai.healthtracker.android.base.view.showBackDialogInResult
import ai.healthtracker.android.bloodpressure.MainAct
import ai.healthtracker.android.bloodpressure.record.BloodPressureActivity
import ai.healthtracker.android.weight.BMIActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.tasks.PendingItems
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J20: a result page, and its exit prompt, steer to the first feature not used yet. One test in a
 * sandbox of its own: ARouter keeps the first test's application for the whole sandbox, and starts
 * route screens from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ai.healthtracker.android.base.view"])
class NextFeatureTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startedClass(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    private fun exitPrompt(act: MainAct) =
        act.supportFragmentManager.findFragmentByTag("ExitConfirmDialog3")!!.requireView()

    @Test
    fun resultPageAndItsExitPromptOpenTheFirstFeatureNotUsedYet() {
        val controller = Robolectric.buildActivity(MainAct::class.java).setup()
        shadowOf(app).clearNextStartedActivities()
        // As the splash fills it at start; each result page removes its own feature.
        PendingItems.pending.clear()
        PendingItems.pending.addAll(listOf(5005, 5006, 5007, 5008, 50010))
        PendingItems.pending.remove(5005)

        var checked = 0
        controller.get().showBackDialogInResult(onCheck = { checked++ })
        // A record screen's saved dialog, as it shows over the screen.
        ResultDialog(object : DialogListener {
            override fun onStart() {}
            override fun onDismiss() {}
        }).show(controller.get().supportFragmentManager, "resultDlg")
        shadowOf(Looper.getMainLooper()).idle()
        // Turned while they show, the screen is made anew with the same prompt and dialog.
        val act = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.supportFragmentManager.findFragmentByTag("resultDlg") is ResultDialog)
        assertEquals(act.getString(R.string.exit_result_bp_title), exitPrompt(act).findViewById<TextView>(R.id.tv_title)!!.text)
        exitPrompt(act).findViewById<View>(R.id.tv_continue)!!.performClick()
        assertEquals(BloodPressureActivity::class.java.name, startedClass())
        assertEquals(0, checked)
        // The other button leaves through the caller's own action and opens nothing.
        act.showBackDialogInResult(onCheck = { checked++ })
        shadowOf(Looper.getMainLooper()).idle()
        exitPrompt(act).findViewById<View>(R.id.tv_exit)!!.performClick()
        assertEquals(1, checked)
        assertNull(startedClass())

        PendingItems.pending.removeAll(listOf(5006, 5007))
        navigateInResult()
        assertEquals(BMIActivity::class.java.name, startedClass())
        // With every feature used, a result page goes on nowhere and offers no prompt.
        PendingItems.pending.clear()
        navigateInResult()
        act.showBackDialogInResult(onCheck = { checked++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(startedClass())
        assertNull(act.supportFragmentManager.findFragmentByTag("ExitConfirmDialog3"))
    }
}
