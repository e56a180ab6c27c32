package app.dialog2

import ai.healthtracker.android.bloodpressure.MainAct
import android.os.Looper
import app.core.tasks.getBoolean
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// The DataStore helpers keep one store per process, bound to the first test's files; a sandbox of
// its own (another instrumentation set) keeps this test from binding it for the other classes.
@Config(instrumentedPackages = ["app.dialog2"])
class RateDialogTest {
    private val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
    private val dialog = RateDialog()
    private var finished = 0

    private fun rateAndSubmit(star: android.view.View.OnClickListener) {
        dialog.showRateDialog(act, act.supportFragmentManager) { finished++ }
        shadowOf(Looper.getMainLooper()).idle()
        star.onClick(null)
        SyncClickListener(dialog, 1).onClick(null)
        // The rating is saved on DataStore's own threads before the review or the thanks.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (finished > 0) break
            Thread.sleep(10)
        }
        assertEquals(1, finished)
        assertFalse(dialog.isAdded)
        assertFalse(runBlocking { act.getBoolean("RATING_ENABLE", true) })
    }

    @Test
    fun fiveStarsGoThroughThePlayReviewFlow() {
        rateAndSubmit(TabSelectClickListener(dialog, 1))
        assertEquals(5, dialog.rating)
        assertEquals(null, ShadowToast.getLatestToast())
    }

    @Test
    fun fewerStarsThankTheUser() {
        rateAndSubmit(SyncClickListener(dialog, 0))
        assertEquals(2, dialog.rating)
        assertEquals(act.getString(R.string.comment_end), ShadowToast.getTextOfLatestToast())
    }
}
