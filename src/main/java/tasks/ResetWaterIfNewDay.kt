package tasks

import ai.healthtracker.android.bloodpressure.water.WaterActivity
import androidx.datastore.preferences.core.edit
import app.core.tasks.WaterValue
import app.core.tasks.getCurrentWaterValue
import app.core.tasks.getUserStore
import app.core.tasks.isToday
import app.core.tasks.saveCurrentWaterCoroutine

/** Starts the day's water again from zero when the stored amount was saved on an earlier day. */
suspend fun WaterActivity.resetWaterIfNewDay() {
    val stored = getCurrentWaterValue()
    if (stored.timestamp != 0L && !isToday(stored.timestamp)) {
        getUserStore(this).edit { saveCurrentWaterCoroutine(it, WaterValue(0, System.currentTimeMillis())) }
        viewModel.waterAmount.value = 0
    }
}
