/*
 * Shows one statistic as an icon, a label, a value and a unit by inflating its layout into this
 * LinearLayout. The icon and label are read once from styled attributes at construction, and the
 * value and unit are pushed to their text views later by the property setters.
 */
package ai.healthtracker.android.sugar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow
import app.binding.SugarStatisticsBinding
import blood.heartrate.bloodsugar.blood.R

/**
 * Displays a single statistic with:
 * - Icon
 * - Label
 * - Value and unit
 */
class SugarStatisticsUI(context: Context, attrs: AttributeSet?) : 
    LinearLayout(context, attrs) {

    private val binding by lazy {
        SugarStatisticsBinding.inflate(LayoutInflater.from(context), this)
    }

    

    /**
     * Statistic value
     */
    var value: String = ""
        set(value) {
            field = value
            binding.valueTv.text = value
        }

    /**
     * Unit text
     */
    var unit: String = ""
        set(value) {
            field = value
            binding.unitTv.text = value
        }

    init {
        // A missing attribute throws before binding is touched, and runCatching swallows the
        // error, so inflation then waits until value or unit is first assigned.
        runCatching {
            context.obtainStyledAttributes(attrs, R.styleable.SugarStatisticsUI).apply {
                val icon = getResourceIdOrThrow(1)
                val labelText = getStringOrThrow(0)

                recycle()

                // Apply attributes
                binding.iconIv.setImageResource(icon)
                binding.labelTv.text = labelText
            }
        }
    }
}
