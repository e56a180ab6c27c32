/*
 * Builds labels for today and the next six days, each with an English weekday abbreviation and a
 * two-digit day of month, then posts them to the activity's recycler view on the main thread.
 */
package app.medicine.ui

import ai.healthtracker.android.bloodpressure.medicine.MedicineActivity
import app.medicine.MedicineDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun MedicineActivity.loadDateStrip() {
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat("EEE", Locale.ENGLISH)
    // Uses the default locale and pads the day to two digits, so the 5th gives "05".
    val sdf2 = SimpleDateFormat("dd")
    val dates = mutableListOf<MedicineDate>()
    // Labels for today and the following six days
    for (i in 0 until 7) {
        val day = sdf.format(calendar.time)
        val date = sdf2.format(calendar.time)
        dates.add(MedicineDate(day, date))
        // Calendar.DATE rolls over month and year ends, so January 31 is followed by February 1.
        calendar.add(Calendar.DATE, 1)
    }


    withContext(Dispatchers.Main) {
        binding.recyclerView.post(
            TaskRunnable(
                0,
                this@loadDateStrip,
                dates
            )
        )
    }
}
