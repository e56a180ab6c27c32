/*
 * Takes a date picked on the record screen, writes it formatted into the date label, stores its
 * milliseconds as the record time and closes the picker.
 */
package app.bmi.click

import ai.healthtracker.android.weight.NewBMIRecordFragment
import app.dialog2.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date

class DateSetCallback(
    private val fragment: NewBMIRecordFragment,
    private val dateFormat: SimpleDateFormat,
) : Function3<DatePickerDialog, Long, Boolean, Unit> {
    override fun invoke(dialog: DatePickerDialog, dateMillis: Long, isStartDate: Boolean) {
        val formatted = dateFormat.format(Date(dateMillis))
        fragment.binding!!.dateTv.text = formatted
        fragment.recordTime = dateMillis

        // Any exception from dismissing is swallowed, so the chosen date stays applied.
        runCatching { dialog.dismiss() }
    }
}
