/*
 * Lets the user pick height and weight on wheel pickers, in metric units (weightUnit 2) or
 * imperial units (weightUnit 1). Setting weightUnit refills the picker data and default selections
 * for that system. heightCm and weight read the current selections back and convert imperial picks
 * to centimetres and kilograms. Each list item is a DropZeroWrapper whose label text comes from
 * toString, built on BmiUtils.format.
 */
package ai.healthtracker.android.weight.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.getTextOrThrow
import blood.heartrate.bloodsugar.blood.R
import databinding.WeightPickerBinding
import app.health.view.WeightPickerInflater
import app.health.utils.BmiUtils

class WeightPicker(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: WeightPickerBinding by lazy(WeightPickerInflater(context, this))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeightPicker)
        try {
            typedArray.getTextOrThrow(0)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        typedArray.recycle()
        // This init runs before weightUnit's initializer, and the default value does not call the
        // setter, so the metric lists are filled here directly.
        resetPickers()
    }

    /**
     * Any value other than 1 or 2 changes no pickers, yet the getters then take the imperial
     * branch.
     */
    var weightUnit = 2
        set(value) {
            field = value
            when (field) {
                1 -> {
                    binding.feetGroup.visibility = View.VISIBLE
                    binding.heightCmPicker.visibility = View.GONE

                    binding.heightLabel.text = context.getString(R.string.height_ft)
                    binding.weightLabel.text = context.getString(R.string.weight_lbs)

                    val list = ArrayList<FeetWrapper>()
                    for (i in 0..8) {
                        list += FeetWrapper(i.toFloat())
                    }
                    binding.feetPicker.setData(list)
                    // Position 6 of 0..8 selects 6 ft; position 7 of 0..11 below selects 7 in.
                    binding.feetPicker.setSelectedItemPosition(6, false)

                    val list2 = ArrayList<InchesWrapper>()
                    for (i in 0..11) {
                        list2 += InchesWrapper(i.toFloat())
                    }
                    binding.inchesPicker.setData(list2)
                    binding.inchesPicker.setSelectedItemPosition(7, false)

                    val list3 = ArrayList<DropZeroWrapper>()
                    for (i in 2..551) {
                        list3 += DropZeroWrapper(i.toFloat())
                    }
                    binding.weightPicker.setData(list3)
                    // The list runs 2..551, so position 130 selects 132 lb.
                    binding.weightPicker.setSelectedItemPosition(130)
                    binding.weightPicker.setSelectedItemPosition(130, false)
                }
                2 -> {
                    resetPickers()
                }
            }
        }

    fun resetPickers() {
        binding.feetGroup.visibility = View.GONE
        binding.heightCmPicker.visibility = View.VISIBLE

        binding.heightLabel.text = context.getString(R.string.height_cm)
        binding.weightLabel.text = context.getString(R.string.weight_kg)

        val heightCmList = ArrayList<DropZeroWrapper>()

        for (i in 40..250) {
            heightCmList += DropZeroWrapper(i.toFloat())
        }
        binding.heightCmPicker.setData(heightCmList)
        // Heights run 40..250, so position 138 selects 178 cm.
        binding.heightCmPicker.setSelectedItemPosition(138, false)

        val kgList = ArrayList<DropZeroWrapper>()

        // Builds half-kilogram steps 1, 1.5, …, 249.5, 250, which is 499 items. Whole kilogram i
        // sits at index 2(i-1), so position 138 selects 70 kg.
        for (i in 1..250) {
            kgList += DropZeroWrapper(i.toFloat())
            if (i < 250) {
                kgList += DropZeroWrapper(i + 0.5f)
            }
        }
        binding.weightPicker.setData(kgList)
        binding.weightPicker.setSelectedItemPosition(138, false)
    }

    /**
     * The imperial casts work because FeetWrapper and InchesWrapper extend DropZeroWrapper; for
     * example, 6 ft 7 in gives (72 + 7) × 2.54 = 200.66 cm.
     */
    val heightCm: Float
        get() = if (weightUnit == 2) {
            (binding.heightCmPicker.data[binding.heightCmPicker.currentItemPosition] as DropZeroWrapper).value
        } else {
            val feet = (binding.feetPicker.data[binding.feetPicker.currentItemPosition] as DropZeroWrapper).value
            val inches = (binding.inchesPicker.data[binding.inchesPicker.currentItemPosition] as DropZeroWrapper).value
            // Feet and inches to centimetres
            (feet * 12f + inches) * 2.54f
        }

    val weight: Float
        get() = if (weightUnit == 2) {
            (binding.weightPicker.data[binding.weightPicker.currentItemPosition] as DropZeroWrapper).value
        } else {
            val kg = (binding.weightPicker.data[binding.weightPicker.currentItemPosition] as DropZeroWrapper).value
            // Pounds to kilograms
            kg * BmiUtils.KG_PER_LB
        }

    /**
     * Base item type; the subclasses only append a feet or inches mark to the same formatted
     * number.
     */
    open class DropZeroWrapper(val value: Float) {
        override fun toString(): String {
            return BmiUtils.format(value)
        }
    }

    class FeetWrapper(value: Float) : DropZeroWrapper(value) {
        override fun toString(): String {
            return BmiUtils.format(value) + "'"
        }
    }

    class InchesWrapper(value: Float) : DropZeroWrapper(value) {
        override fun toString(): String {
            return BmiUtils.format(value) + "''"
        }
    }

}
