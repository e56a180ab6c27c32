/*
 * Two wheel pickers let the user choose a blood pressure pair, each offering 20 to 300:
 * minutePicker holds the systolic value starting at 110, hourPicker the diastolic starting at 70.
 * Selecting on either wheel reports both values through onBloodPressureSelected, and the getters
 * read them on demand.
 */
package ai.healthtracker.android.bloodpressure.record.view

import ai.healthtracker.android.base.view.wheelpicker.WheelPicker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import bloodpressure.ui.binding.BloodPressurePickerBinder

class BloodPressurePicker(context: Context, set: AttributeSet?) : LinearLayout(context, set, 0) {
    /**
     * Receives (systolic, diastolic) on each wheel selection; while null, selections are not
     * reported.
     */
    var onBloodPressureSelected: kotlin.jvm.functions.Function2<kotlin.Int, kotlin.Int, kotlin.Unit>? = null

    private val bindingLazy: Lazy<BloodPressurePickerBinder> = lazy { BloodPressurePickerBinder.inflate(LayoutInflater.from(context), this, true) }

    private val binding: BloodPressurePickerBinder
        get() = bindingLazy.value

    init {
        val minutePicker = binding.minutePicker
        val values = ArrayList<kotlin.Int>()
        for (i in 20..300) {
            values.add(java.lang.Integer.valueOf(i))
        }
        minutePicker.setData(values)
        // The list holds 281 entries from 20 to 300, so 110 sits at index 90 and 70 at index 50.
        minutePicker.setSelectedItemPosition(values.indexOf(110), false)

        val hourPicker = binding.hourPicker
        val hourValues = ArrayList<kotlin.Int>()
        for (i in 20..300) {
            hourValues.add(java.lang.Integer.valueOf(i))
        }
        hourPicker.setData(hourValues)
        hourPicker.setSelectedItemPosition(hourValues.indexOf(70), false)

        // The minutePicker listener goes to onDiastolicSelected, whose value argument is taken as
        // the systolic reading; the hourPicker listener goes the other way.
        binding.minutePicker.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
            override fun onItemSelected(wheelPicker: WheelPicker, value: kotlin.Any?, index: kotlin.Int) {
                onDiastolicSelected(value)
            }
        })
        binding.hourPicker.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
            override fun onItemSelected(wheelPicker: WheelPicker, value: kotlin.Any?, index: kotlin.Int) {
                onSystolicSelected(value)
            }
        })
    }

    internal fun onSystolicSelected(value: Any?) {
        // The other wheel's value is looked up in its data list at its selected position, so each
        // report pairs the new value with the other wheel's current one.
        val systolic = binding.minutePicker.data.get(binding.minutePicker.getSelectedItemPosition()) as Int
        val diastolic = value as Int
        onBloodPressureSelected?.invoke(systolic, diastolic)
    }

    internal fun onDiastolicSelected(value: Any?) {
        val systolic = value as Int
        val diastolic = binding.hourPicker.data.get(binding.hourPicker.getSelectedItemPosition()) as Int
        onBloodPressureSelected?.invoke(systolic, diastolic)
    }

    fun getSystolic(): Int {
        return binding.minutePicker.data.get(binding.minutePicker.getCurrentItemPosition()) as Int
    }

    fun getDiastolic(): Int {
        return binding.hourPicker.data.get(binding.hourPicker.getCurrentItemPosition()) as Int
    }
}
