package ai.healthtracker.android.bloodpressure.record

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.RouteTable
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.PendingItems
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.launcher.ARouter
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (BloodPressureActivityTest leaves readings in the app-wide database).
@Config(instrumentedPackages = ["ai.healthtracker.android.bloodpressure.record", "bloodpressure.view"])
class BloodPressureFlowTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Opens the screen the way the home card does, through its route. */
    private var lastAct: BloodPressureActivity? = null
    private fun openFromHomeCard(): BloodPressureActivity {
        ARouter.getInstance().build("/press/main").navigation(app)
        return Robolectric.buildActivity(BloodPressureActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { lastAct = it }
    }

    private fun BloodPressureActivity.front(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper (the result dialog's animation, the database's threads) until it holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            LaunchFlow.showWindows()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Turns the two wheels of the record screen to the values and taps save. */
    private fun record(act: BloodPressureActivity, systolic: Int, diastolic: Int) {
        val view = act.front().requireView()
        for ((id, value) in listOf(R.id.minute_picker to systolic, R.id.hour_picker to diastolic)) {
            val wheel = view.findViewById<WheelPicker>(id)!!
            wheel.setSelectedItemPosition(wheel.data.indexOf(value), false)
        }
        view.findViewById<View>(R.id.label_text)!!.performClick()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun twoReadingsAreRecordedShownWithTheirLevelsAndListed() {
        val act = openFromHomeCard()
        record(act, 118, 76)
        waitFor { act.front() is BloodPressureResultFragment && act.front().text(R.id.systolic_tv) == "118" }
        assertEquals(act.getString(R.string.normal_blood_pressure), act.front().text(R.id.bp_state_tv))

        // The result's caption leads to the record summary, whose add button opens a new record.
        act.front().requireView().findViewById<View>(R.id.caption_text)!!.performClick()
        waitFor { act.front() is BloodPressureFragment }
        act.front().requireView().findViewById<View>(R.id.add_btn)!!.performClick()
        waitFor { act.front() is NewRecordFragment }
        record(act, 145, 95)
        waitFor { act.front() is BloodPressureResultFragment && act.front().text(R.id.systolic_tv) == "145" }
        assertEquals(act.getString(R.string.hypertension_stage_II), act.front().text(R.id.bp_state_tv))

        act.front().requireView().findViewById<View>(R.id.caption_text)!!.performClick()
        waitFor { act.front() is BloodPressureFragment }
        act.front().requireView().findViewById<View>(R.id.tv_show_all)!!.performClick()
        waitFor { act.front() is BloodPressureHistoryFragment }
        val list = act.front().requireView().findViewById<RecyclerView>(R.id.list)!!
        waitFor { list.adapter?.itemCount == 2 }
        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { it.findViewById<TextView>(R.id.systolic_tv)!!.text.toString() to it.findViewById<TextView>(R.id.title_tv)!!.text.toString() }
        assertEquals(listOf("145" to act.getString(R.string.hypertension_stage_II), "118" to act.getString(R.string.normal_blood_pressure)), rows)
    }

    @Test
    // Its own sandbox: the rating is stored in the app's DataStore, which the other test also opens.
    @Config(instrumentedPackages = ["ai.healthtracker.android.bloodpressure.record", "bloodpressure.view", "app.dialog2"])
    // Real pixels and text measures, for the next-feature card's colours and the stars' room.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun goingBackFromAResultAsksForARatingOnceAndItsItemOffersTheNextFeature() {
        // As the splash fills it at start; heart rate was used already.
        PendingItems.pending.clear()
        PendingItems.pending.addAll(listOf(5006, 5007, 5008, 50010))
        var act = openFromHomeCard()
        record(act, 118, 76)
        waitFor { act.front() is BloodPressureResultFragment }
        assertEquals(listOf(5007, 5008, 50010), PendingItems.pending)
        val card = act.front().requireView().findViewById<View>(R.id.fun_item)!!
        val title = card.findViewById<TextView>(R.id.title_tv)!!
        assertEquals(act.getString(R.string.quickly_measure_blood_sugar), title.text)
        // The card's title reads on its background.
        val bg = (card.findViewById<ImageView>(R.id.bg_iv)!!.drawable as BitmapDrawable).bitmap
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, bg.getPixel(bg.width / 2, bg.height / 2)) >= 3.0)

        act.onBackPressedDispatcher.onBackPressed()
        val result = act.front()
        waitFor { result.parentFragmentManager.findFragmentByTag("RateDialog") != null }
        val rate = result.parentFragmentManager.findFragmentByTag("RateDialog") as DialogFragment
        val stars = rate.requireView().findViewById<ViewGroup>(R.id.cl_rate_star)!!
        // The fifth star has the room to show its whole box.
        waitFor { stars.isLaidOut }
        val fifth = stars.getChildAt(4) as CompoundButton
        assertTrue(fifth.width >= fifth.buttonDrawable!!.intrinsicWidth)
        stars.getChildAt(4).performClick()
        (stars.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) as Button }.performClick()
        // Five stars go to the review (Play review's test manager, the host having no store), then the screen closes.
        waitFor { act.isFinishing }
        assertNull(ShadowToast.getLatestToast())

        // Once rated, going back closes the next result at once.
        act = openFromHomeCard()
        waitFor { act.front() is BloodPressureFragment }
        act.front().requireView().findViewById<View>(R.id.add_btn)!!.performClick()
        waitFor { act.front() is NewRecordFragment }
        record(act, 120, 78)
        waitFor { act.front() is BloodPressureResultFragment && act.front().text(R.id.systolic_tv) == "120" }
        act.onBackPressedDispatcher.onBackPressed()
        waitFor { act.isFinishing }
        assertNull(act.front().parentFragmentManager.findFragmentByTag("RateDialog"))
    }
}
