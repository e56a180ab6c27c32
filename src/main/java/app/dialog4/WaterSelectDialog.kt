/*
 * Lets the user pick a water amount on a ruler picker inside a bottom sheet and passes the chosen
 * value to a callback. onCreateView inflates the layout, checks that the save button, the picker
 * and the value text exist, and wraps them in a RulerPickerBinding. onViewCreated moves the picker
 * to selectedValue and attaches a listener that copies each value into the text and keeps the
 * value at 10 or above. Tapping save sends the picker's current value, and each start logs an
 * analytics event.
 */
package app.dialog4

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePickerListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import layouts.RulerPickerBinding

class WaterSelectDialog: BottomSheetDialogFragment() {

    val dialogTag = this::class.simpleName
    var binding: layouts.RulerPickerBinding? = null
    /**
     * This starting ruler position is read once, in onViewCreated, and it must be set before then
     * to have any effect. Moving the picker never writes back to this field.
     */
    var selectedValue = 10
    /**
     * The callback receives this dialog and the value the picker shows at the moment save is
     * tapped.
     */
    var callback: ((WaterSelectDialog, Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_water_select, container, false)
        val id = R.id.save_btn
        val btn = view.findViewById<Button>(id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id1 = R.id.water_value_picker
        val picker = view.findViewById<RulerValuePicker>(id1) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val id2 = R.id.water_value_tv
        val tv = view.findViewById<TextView>(id2) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        binding = RulerPickerBinding(view as ConstraintLayout, btn, picker, tv)
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.instance.logEvent("WATER_CAP_POP")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            rulerPicker.selectValue(selectedValue)
            // The listener keeps this binding for the snap-back, but it reads the text view
            // through dialog.binding each time it is called.
            rulerPicker.setValuePickerListener(WaterSelectDialogListener(this, this@WaterSelectDialog))
            // Sends rulerPicker.currentValue, not selectedValue, so the result is wherever the
            // ruler was last left.
            confirmButton.setOnClickListener { callback?.invoke(this@WaterSelectDialog, rulerPicker.currentValue) }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    class WaterSelectDialogListener(
        private val binding: RulerPickerBinding,
        private val dialog: WaterSelectDialog
    ): RulerValuePickerListener {
        override fun onIntermediateValueChange(value: Int) {
            // Runs while the ruler moves, so passing 25 shows "25". The dialog's binding must
            // still be set when this runs.
            dialog.binding!!.valueText.text = "${value}"
        }

        override fun onValueChange(value: Int) {
            // A settled value below 10, such as 5, is moved back to 10, while values of 10 or more
            // stay as chosen.
            if (value < 10) binding.rulerPicker.selectValue(10) // 最小阈值
        }
    }

    companion object {
        const val defaultFlag = 0
    }

}
