/*
 * Shows a bottom sheet with two wheel pickers, hours 0 to 23 and minutes 0 to 59, both starting at
 * the current time. Moving a wheel writes its value into selectedHour or selectedMinute. The
 * confirm click reads those two fields, passes them to onTimeSelected and dismisses the sheet.
 * onTimeSelected must be set before that click, or the chosen time is dropped.
 */
package app.medicine.ui

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding2.WheelPickerBinding
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import kotlinx.coroutines.launch

class ReminderSelectDialog : BottomSheetDialogFragment() {
    private val TAG = ReminderSelectDialog::class.simpleName
    val dialogTag = this::class.simpleName
    /**
     * Set in onCreateView; any access before that throws, because the property is lateinit.
     */
    lateinit var _binding: WheelPickerBinding
    var selectedHour = 0
    var selectedMinute = 0
    var onTimeSelected: ((Int, Int) -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reminder_medication, viewGroup, false)
        return _binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.instanceLazy.value.log("MED_TIME_POP")
        // The default is the current hour and minute, so a confirm without touching the wheels
        // returns the present time; the wheels below are positioned on these values.
        selectedHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        selectedMinute = Calendar.getInstance().get(Calendar.MINUTE)
        lifecycleScope.launch {
            activity?.let {
                // The data arrives as Any and is cast to Int, which matches the Int lists given to
                // the wheels below.
                _binding.wpHour.setOnItemSelectedListener { wheelPicker, data, position -> selectedHour = data as Int }
                _binding.wpMin.setOnItemSelectedListener { wheelPicker, data, position -> selectedMinute = data as Int }
                _binding.setClickListener {
                    onTimeSelected?.invoke(selectedHour, selectedMinute)
                    dismiss()
                }

                _binding.wpHour.apply {
                    val hours = (0..23).toList()
                    this.data = hours
                    // The list holds 0..23 in order, so the index equals the hour; for example,
                    // hour 14 gives position 14.
                    setSelectedItemPosition(hours.indexOf(selectedHour), false)
                }

                _binding.wpMin.apply {
                    val minutes = (0..59).toList()
                    // The list holds 0..59 in order, so minute 37 sits at position 37.
                    this.data = minutes
                    setSelectedItemPosition(minutes.indexOf(selectedMinute), false)
                }

            }
        }
    }

}
