/*
 * Shows the platform time picker in 24-hour mode, preset to a given instant, and reports that
 * instant with the hour and minute changed. newInstance stores the start time in the arguments,
 * setOnConfirmListener sets the callback and returns the dialog for chaining, and onCreateDialog
 * builds the picker from both.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Picks the hour and minute of a record's time on its own day; confirming hands back the new time
 * in milliseconds.
 */
class TimePickerDialog : DialogFragment() {
    private var onConfirm: ((Long) -> Unit)? = null

    companion object {
        private const val KEY_TIME = "TIME_MILLIS"

        fun newInstance(timeMillis: Long) = TimePickerDialog().apply {
            arguments = Bundle().apply { putLong(KEY_TIME, timeMillis) }
        }
    }

    fun setOnConfirmListener(listener: (Long) -> Unit): TimePickerDialog {
        onConfirm = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        // Without the argument, the picker starts at the current time.
        calendar.timeInMillis = requireArguments().getLong(KEY_TIME, System.currentTimeMillis())
        return android.app.TimePickerDialog(requireContext(), { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            // Only the hour and minute change. The date, seconds and milliseconds of the start
            // time are kept, so 09:15:30 with 14:05 picked gives 14:05:30 on the same day.
            calendar.set(Calendar.MINUTE, minute)
            onConfirm?.invoke(calendar.timeInMillis)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
    }
}
