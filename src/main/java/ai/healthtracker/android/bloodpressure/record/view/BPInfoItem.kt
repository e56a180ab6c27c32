/*
 * Inflates a row with an icon, a label and a value, fills all three from XML attributes, and lets
 * code replace the value text later through valueText.
 */
package ai.healthtracker.android.bloodpressure.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow
import blood.heartrate.bloodsugar.blood.R
import bloodpressure.ui.binding.BPInfoItemBinder

class BPInfoItem(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {
    private val bindingLazy: Lazy<BPInfoItemBinder> = lazy { BPInfoItemBinder.inflate(LayoutInflater.from(context), this, true) }

    private val binding: BPInfoItemBinder
        get() = bindingLazy.value

    init {
        // If any of the three attributes is missing, its OrThrow getter throws and runCatching
        // swallows it, so none of the three values is applied and the views stay as inflated.
        runCatching {
            val typedArray = context.obtainStyledAttributes(set, R.styleable.BPInfoItem)
            // Indices 0, 1 and 2 follow the order of R.styleable.BPInfoItem: icon, label, value.
            val icon = typedArray.getResourceIdOrThrow(0)
            val label = typedArray.getStringOrThrow(1)
            val value = typedArray.getStringOrThrow(2)
            typedArray.recycle()
            binding.iconView.setImageResource(icon)
            binding.labelText.setText(label)
            binding.valueText.setText(value)
        }
    }

    /**
     * Setting it writes straight to the value view; it is initialized after the init block without
     * the setter, so it reads empty even when XML put a value in the view.
     */
    var valueText = ""
        set(value) {
            field = value
            binding.valueText.setText(value)
        }
}
