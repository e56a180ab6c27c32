package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BloodPressureRecord
import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.bloodpressure.MainAct
import ai.healthtracker.android.bloodpressure.record.BloodPressureActivity
import ai.healthtracker.android.bloodpressure.water.WaterActivity
import ai.healthtracker.android.heartrate.HeartRateActivity
import ai.healthtracker.android.sugar.SugarAct
import ai.healthtracker.android.weight.BMIActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.bloodpressure.coroutines"])
class HomeTabTest {
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun cardValue(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.value)?.text?.toString()

    @Test
    fun homeTabShowsEachTrackersLatestReading() {
        val now = System.currentTimeMillis()
        val core = DataCore.instance
        core.bloodPressureDao.insert(BloodPressureRecord(systolic = 118, diastolic = 76, tag = 0, recordTime = now - 7_200_000, timestamp = now - 7_200_000))
        core.bloodPressureDao.insert(BloodPressureRecord(systolic = 131, diastolic = 85, tag = 0, recordTime = now - 3_600_000, timestamp = now - 3_600_000))
        core.sugarDao.saveSugar(SugarBean(0, 5.2f, 1, now - 3_600_000))

        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.info_recycler)!!
        // The latest of the two pressure readings, with the time since it.
        waitFor { cardValue(list, 1) == "131/85" }
        val pressureCard = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, pressureCard.findViewById<TextView>(R.id.time)!!.visibility)
        // Heart rate has no reading: its card keeps the empty value.
        assertEquals(main.getString(R.string.value_empty), cardValue(list, 0))

        // Each card opens its screen through its route.
        val opened = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            val card = list.findViewHolderForAdapterPosition(position)!!.itemView
            if (card.hasOnClickListeners()) card.performClick() else card.findViewById<View>(R.id.cl_maker_1)?.let { (it.parent as View).performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main.application).nextStartedActivity?.component?.className
        }
        assertTrue(opened.toString(), opened.containsAll(listOf(HeartRateActivity::class.java.name, BloodPressureActivity::class.java.name,
            SugarAct::class.java.name, WaterActivity::class.java.name, BMIActivity::class.java.name)))
    }
}
