package ai.healthtracker.android.sugar.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.getStringOrThrow
import app.binding.SugarStateItemBinding
import blood.heartrate.bloodsugar.blood.R

/**
 * Represents a single blood sugar state item with:
 * - Icon (colored by state)
 * - State text
 * - Value text
 */
class SugarStateUI(context: Context, attrs: AttributeSet? = null) : 
    LinearLayout(context, attrs) {

    /**
     * Inflated on first access, which init makes at construction so the layout always appears.
     */
    private val binding by lazy {
        SugarStateItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Tint color for the icon and the state text
     */
    var color: Int = Color.BLACK
        set(value) {
            // The icon and the state text always share one tint.
            field = value
            binding.iconIv.imageTintList = ColorStateList.valueOf(value)
            binding.titleTv.setTextColor(value)
        }

    /**
     * State text
     */
    var stateText: String = ""
        set(value) {
            field = value
            binding.titleTv.text = value
        }

    /**
     * Sugar value text
     */
    var valueText: String = ""
        set(value) {
            field = value
            binding.valueTv.text = value
        }

    init {
        // Inflates the layout now, whatever the attributes hold.
        binding
        // runCatching drops any failure, including the exception below and a missing string at
        // index 1 or 2. Such a view keeps the layout's own defaults.
        runCatching {
            context.obtainStyledAttributes(attrs, R.styleable.SugarStateUI).apply {
                if (hasValue(0)) {
                    val tint = getColor(0, 0)
                    val state = getStringOrThrow(1)
                    val value = getStringOrThrow(2)
                    
                    // The values are already held in locals, so the array can be recycled before
                    // they are applied.
                    recycle()
                    
                    // Apply attributes to the views only; the properties keep their defaults
                    binding.iconIv.imageTintList = ColorStateList.valueOf(tint)
                    binding.titleTv.setTextColor(tint)
                    binding.titleTv.text = state
                    binding.valueTv.text = value
                } else {
                    recycle()
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
            }
        }
    }
}
