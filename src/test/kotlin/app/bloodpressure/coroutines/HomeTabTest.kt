/*
 * Drives the home tab of MainAct under Robolectric. The first test starts the app through
 * LaunchFlow. The second seeds readings straight into DataCore's DAOs and a preference, then
 * builds the screen. Both wait for card values in info_recycler to arrive, check the texts each
 * card shows and their contrast, and tap cards to see which screen is started. waitFor polls while
 * idling the main looper, because values appear asynchronously. backHome pauses and resumes the
 * home activity through its Robolectric controller, so the cards are looked at after the same
 * lifecycle a returning user causes.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.bloodpressure.LaunchFlow
import ai.healthtracker.android.bloodpressure.WeatherServerRule
import ai.healthtracker.android.bloodpressure.MainAct
import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity
import ai.healthtracker.android.bloodpressure.record.BloodPressureActivity
import ai.healthtracker.android.bloodpressure.water.WaterActivity
import ai.healthtracker.android.heartrate.HeartRateActivity
import ai.healthtracker.android.sugar.SugarAct
import ai.healthtracker.android.weather.WeatherActivity
import ai.healthtracker.android.weight.BMIActivity
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.saveInt
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.bloodpressure.coroutines"])
class HomeTabTest {
    /**
     * A JUnit rule applied around each test; the weather value the first test waits for comes from
     * it.
     */
    @get:Rule
    val weatherServer = WeatherServerRule()

    /**
     * Polls for up to 5 s, idling the main looper each turn so posted work runs. The final
     * assertion evaluates the condition again, so a wait that never succeeds fails there rather
     * than hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Gives null while no holder is bound at that position, so waitFor keeps polling instead of
     * throwing.
     */
    private fun cardValue(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.value)?.text?.toString()

    /** Taps the part of a card that answers taps on [view]. */
    private fun tap(view: View) {
        var part = view
        // Walks up from the view to the first ancestor with a click listener. If none is found,
        // the cast fails once the parent is no longer a View.
        while (!part.hasOnClickListeners()) part = part.parent as View
        part.performClick()
        // Idling after the click lets any start request or posted work happen before the caller
        // reads nextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts a card shows, each checked to stand out from the colour behind it (3:1 at least). */
    private fun shownTexts(view: View): List<String> = when {
        // isShown also checks ancestors, so texts under a hidden parent are left out of the
        // expected lists.
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> {
            var back = view as View
            // The nearest view up the chain, itself included, with a plain colour background is
            // taken as what the text sits on.
            while (back.background !is ColorDrawable) back = back.parent as View
            // The ratio runs from 1 (same colour) to 21 (black on white), and 3.0 is the floor
            // asserted. calculateContrast throws if the background colour is not fully opaque.
            val contrast = ColorUtils.calculateContrast(view.currentTextColor, (back.background as ColorDrawable).color)
            assertTrue("${view.text}: contrast $contrast", contrast >= 3.0)
            listOf(view.text.toString())
        }
        // Depth first in child order, so expected lists follow the layout's order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Closes the screen on top of home, which pauses and resumes as when the user comes back. */
    private fun backHome(screen: Activity, main: Activity) {
        screen.finish()
        // Only the activity is held here, so its controller is read from ShadowActivity's private
        // field to drive pause and resume.
        val field = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        (field.get(shadowOf(main)) as ActivityController<*>).pause().resume()
    }

    @Test
    // A sandbox of its own too: ARouter keeps the application of the test that first started it.
    @Config(instrumentedPackages = ["app.bloodpressure.coroutines", "app.clicks"])
    fun fromTheStartTheWeatherWaterAndMedicationCardsShowTheirValuesAndOpenTheirScreens() {
        val main = LaunchFlow.start()
        val app = LaunchFlow.app
        val list = main.findViewById<RecyclerView>(R.id.info_recycler)!!
        // The combined water and weather card sits at position 4. Scrolling first makes its holder
        // exist. A tv_item_1 of "50" means the weather answer has been bound.
        list.scrollToPosition(4)
        waitFor { list.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.tv_item_1)?.text?.toString() == "50" }
        val card = list.findViewHolderForAdapterPosition(4)!!.itemView
        // The server stand-in's 10 °C, in the default unit; no water yet.
        val weather = listOf(main.getString(R.string.weather_title), "50", "°F")
        assertEquals(listOf(main.getString(R.string.water_title), main.getString(R.string.value_empty)) + weather, shownTexts(card))

        // Tapping the weather part only records a start request for WeatherActivity; nothing
        // opens. The water part is then opened as a live screen.
        tap(card.findViewById(R.id.tv_item_1)!!)
        assertEquals(WeatherActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        tap(card.findViewById(R.id.tv_item_2)!!)
        val water = LaunchFlow.open(shadowOf(app).nextStartedActivity)
        // Two presses from nothing show 400, so each press adds 200.
        repeat(2) { water.findViewById<View>(R.id.increase_btn)!!.performClick() }
        waitFor { water.findViewById<TextView>(R.id.tv_water_amount)!!.text.toString() == "400" }
        backHome(water, main)
        // card is the view captured before leaving, so this checks that the existing card
        // refreshes after resume.
        waitFor { card.findViewById<TextView>(R.id.tv_item_2)!!.text.toString() == "400" }
        assertEquals(listOf(main.getString(R.string.water_title), "400", main.getString(R.string.record_min, 1)) + weather, shownTexts(card))

        // The medication card is at position 3; it starts with a prompt and a try-now button.
        list.scrollToPosition(3)
        waitFor { list.findViewHolderForAdapterPosition(3) != null }
        val medication = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(listOf(main.getString(R.string.med_home_content), main.getString(R.string.try_now)), shownTexts(medication))
        tap(medication)
        val doses = LaunchFlow.open(shadowOf(app).nextStartedActivity) as MedicineActivity
        val rows = doses.findViewById<RecyclerView>(R.id.data_rv)!!
        // Waits for the first dose row to offer med_take before pressing it, then for it to read
        // med_taken.
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_med_taken)?.text == main.getString(R.string.med_take) }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_med_taken)!!.performClick()
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_med_taken)?.text == main.getString(R.string.med_taken) }
        backHome(doses, main)
        // One of the three seeded dose times, the 8:00 one, taken a moment ago.
        waitFor { medication.findViewById<TextView>(R.id.tv_value)!!.text.toString() == "1/3" }
        assertEquals(listOf(main.getString(R.string.med_title), "1/3", main.getString(R.string.med_taken), main.getString(R.string.med_morning),
            main.getString(R.string.record_min, 1)), shownTexts(medication))
    }

    @Test
    fun homeTabShowsEachTrackersLatestReading() {
        // Readings are stamped 7,200,000 ms (2 h) and 3,600,000 ms (1 h) before now, so the 1 h
        // old ones must be chosen as latest.
        val now = System.currentTimeMillis()
        val core = DataCore.instance
        core.bloodPressureDao.insert(BloodPressureRecord(systolic = 118, diastolic = 76, tag = 0, recordTime = now - 7_200_000, timestamp = now - 7_200_000))
        core.bloodPressureDao.insert(BloodPressureRecord(systolic = 131, diastolic = 85, tag = 0, recordTime = now - 3_600_000, timestamp = now - 3_600_000))
        core.sugarDao.saveSugar(SugarBean(0, 5.2f, 1, now - 3_600_000))
        core.bmiRecordDao.insert(BMIRecord(weight = 70f, recordTime = now - 7_200_000, timestamp = now - 7_200_000))
        core.bmiRecordDao.insert(BMIRecord(weight = 72f, recordTime = now - 3_600_000, timestamp = now - 3_600_000))
        // The weight_unit value 1 is what the pound check further down relies on.
        runBlocking { saveInt(LaunchFlow.app, "weight_unit", 1) }

        // Built directly rather than through LaunchFlow, with setup running create, start and
        // resume.
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.info_recycler)!!
        // The latest of the two pressure readings, with the time since it.
        waitFor { cardValue(list, 1) == "131/85" }
        val pressureCard = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The time line is visible because the card has a reading.
        assertEquals(View.VISIBLE, pressureCard.findViewById<TextView>(R.id.time)!!.visibility)
        // Heart rate has no reading: its card keeps the empty value.
        assertEquals(main.getString(R.string.value_empty), cardValue(list, 0))
        // Weight in the pounds chosen: the latest 72 kg, and the 2 kg since the one before, both in lbs.
        list.scrollToPosition(5)
        // At 2.2046 lb per kg, 72 kg is about 158.7 lb and the 2 kg gap from 70 kg is about 4.4
        // lb.
        waitFor { cardValue(list, 5) == "158.7" }
        assertEquals("4.4 " + main.getString(R.string.lbs), list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.tv_state)!!.text.toString())

        // Each card opens its screen through its route.
        val opened = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            val card = list.findViewHolderForAdapterPosition(position)!!.itemView
            // Cards without their own listener are tapped through their second item, as the water
            // card needs. mapNotNull drops positions that start nothing.
            if (card.hasOnClickListeners()) card.performClick() else card.findViewById<View>(R.id.tv_item_2)?.let { tap(it) }
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main.application).nextStartedActivity?.component?.className
        }
        // containsAll lets other screens, such as weather or medication, appear too; the list is
        // printed on failure.
        assertTrue(opened.toString(), opened.containsAll(listOf(HeartRateActivity::class.java.name, BloodPressureActivity::class.java.name,
            SugarAct::class.java.name, WaterActivity::class.java.name, BMIActivity::class.java.name)))
    }
}
