/*
 * Bottom-sheet picker for body height that keeps the value in centimetres in heightCm whatever the
 * display unit. onViewCreated logs an analytics event and runs initView in the lifecycle scope,
 * because reading the stored KEY_HEIGHT value suspends. initView sets the ruler range, unit label,
 * ruler listener and the minus and save buttons for either centimetres or feet and inches, then
 * wires the plus button for both. Ruler moves and button taps write heightCm. Saving rounds it,
 * persists it, passes it to onValueChanged and closes the sheet.
 */
package app.dialog3

import ai.healthtracker.android.base.core.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core.tasks.getFloat
import app.core.tasks.putValue
import app.databinding.BMICalcBinding
import app.health.utils.getHeightUnit
import blood.heartrate.bloodsugar.blood.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.roundToInt

class HeightPickerDialog : BottomSheetDialogFragment() {
    companion object {
        const val INITIAL_HEIGHT = 0
    }

    val logTag: String = "WeightPickerDialog"

    private val minHeightCm = 50
    private val maxHeightCm = 300
    /**
     * Default used when no positive height is stored; the listeners and button handlers all read
     * and write this same field.
     */
    var heightCm: Float = 175f
    /**
     * Assigned in onCreateView, which runs before onViewCreated starts initView.
     */
    lateinit var binding: BMICalcBinding
    var onValueChanged: ((value: Float) -> Unit)? = null

    private suspend fun initView() {
        val storedHeight = getFloat(requireContext(), "KEY_HEIGHT")

        if (storedHeight > 0) {
            heightCm = storedHeight
        }
        // 2 means the height is shown in centimetres, anything else in feet and inches
        val unit = getHeightUnit(requireContext())

        binding.rulerView.apply {
            // In centimetres the ruler counts tens of centimetres: 50 to 300 cm gives scales 5 to
            // 30 with 10 steps each, and 175 cm starts at 17.5.
            if (unit == 2) {
                setMinScale(minHeightCm / 10)
                setMaxScale(maxHeightCm / 10)
                setScaleLimit(10)
                setScaleCount(10)
                setFirstScale(heightCm / 10)
                binding.tvUnit.text = getString(R.string.cm)
                setOnChooseResulterListener(CmResultListener(this@HeightPickerDialog))
                binding.decreaseIv.setOnClickListener {
                    // The decrement is skipped when it would go below 50 cm, so at 50.5 cm the
                    // height stays 50.5; the shown value is then rounded to 51.
                    if (heightCm - 1 >= minHeightCm) heightCm -= 1
                    val newHeightCm = heightCm.roundToInt()

                    binding.rulerView.setFirstScale(newHeightCm / 10f)

                    binding.tvValue.text = newHeightCm.toString()
                }
                binding.saveBtn.setOnClickListener {
                    val newHeightCm = heightCm.roundToInt()
                    // The context is taken before the launch, so the coroutine, which may run
                    // after dismiss, needs nothing further from the fragment.
                    val context = requireContext()
                    GlobalScope.launch {
                        context.putValue("KEY_HEIGHT", newHeightCm.toFloat())
                    }
                    val value = newHeightCm.toFloat()
                    onValueChanged?.invoke(value)

                    dismiss()

                }
            } else {
                // In feet the ruler counts feet with 12 steps each: 50 cm is about 1.64 ft,
                // rounded up to 2, and 300 cm is about 9.84 ft, truncated to 9, so the ruler range
                // stays inside the centimetre limits.
                setMinScale((ceil(minHeightCm / 2.54f / 12)).toInt())
                setMaxScale((maxHeightCm / 2.54f / 12).toInt())
                setScaleLimit(12)
                setScaleCount(12)
                setFirstScale(heightCm / 2.54f / 12)
                binding.tvUnit.text = getString(R.string.ft_in)
                setOnChooseResulterListener(FtInResultListener(this@HeightPickerDialog))
                binding.decreaseIv.setOnClickListener {
                    if (heightCm - 1 >= minHeightCm) heightCm -= 1
                    val heightIn = heightCm / 2.54f
                    binding.rulerView.setFirstScale(heightCm / 2.54f / 12f)
                    val feet: Int = heightIn.toInt() / 12
                    val inches: Int = heightIn.toInt() % 12
                    binding.tvValue.text = "${feet}' ${inches}''"
                }
                binding.saveBtn.setOnClickListener {
                    val newHeightCm = heightCm.roundToInt()
                    val context = requireContext()
                    GlobalScope.launch {
                        context.putValue("KEY_HEIGHT", newHeightCm.toFloat())
                    }

                    val value = newHeightCm.toFloat()
                    onValueChanged?.invoke(value)

                    dismiss()

                }
            }
        }
        // Set once for both units; the unit read in initView decides which display format each tap
        // updates.
        binding.increaseIv.setOnClickListener {
            heightCm += 1
            if (unit == 2) {
                val newHeightCm = heightCm.roundToInt()

                binding.rulerView.setFirstScale(newHeightCm / 10f)

                binding.tvValue.text = newHeightCm.toString()
            } else {
                // Whole inches are split into feet and inches: 176 cm is about 69.29 in, which
                // shows as 5' 9''.
                val heightIn = heightCm / 2.54f
                binding.rulerView.setFirstScale(heightCm / 2.54f / 12f)
                val feet: Int = heightIn.toInt() / 12
                val inches: Int = heightIn.toInt() % 12
                binding.tvValue.text = "${feet}' ${inches}''"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_height_picker, container, false)

        binding = BMICalcBinding.bind(view)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logged on every dismissal, including the one that follows a save.
        AnalyticsTracker.instance.logEvent("WT_BMI_HT_POP_CAN")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.instance.logEvent("WT_BMI_HT_POP")

        lifecycleScope.launch {
            initView()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
