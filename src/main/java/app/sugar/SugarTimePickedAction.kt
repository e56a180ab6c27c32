/*
 * Handles a picked date-time: it shows it in the title using the given format, stores it as the
 * fragment's report time, sets pendingSave from isFuture, then dismisses the dialog.
 */
package app.sugar

import app.dialog2.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date

class SugarTimePickedAction(
    private val fragment: SugarRecordFragment,
    private val dateFormat: SimpleDateFormat
) : (DatePickerDialog, Long, Boolean) -> Unit {

    override fun invoke(dialog: DatePickerDialog, timeMillis: Long, isFuture: Boolean) {
        fragment.binding.titleTv.text = dateFormat.format(Date(timeMillis))
        fragment.reportTime = timeMillis
        fragment.pendingSave = isFuture
        runCatching {
            dialog.dismiss()
        }
    }
}
