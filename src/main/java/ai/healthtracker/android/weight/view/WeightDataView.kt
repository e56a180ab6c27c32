/*
 * Shows a titled weight record with a date, a value and a change line whose icon and text colour
 * mark the change as an increase or a decrease. The title and the container's visibility come from
 * XML attributes read once in init. The other texts are set through properties that write straight
 * into the bound views.
 */
package ai.healthtracker.android.weight.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.getStringOrThrow
import blood.heartrate.bloodsugar.blood.R
import databinding.WeightDataViewBinding
import app.health.view.WeightDataViewInflater

class WeightDataView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding: WeightDataViewBinding by lazy(WeightDataViewInflater(context, this))

    val dateTv: TextView
        get() = binding.dateTv

    var dateText: String = ""
        set(value) {
            field = value
            binding.dateTv.text = field
        }

    var valueText: String = ""
        set(value) {
            field = value
            binding.valueTv.text = field
        }

    /**
     * increaseText and decreaseText share the same icon and text views, so whichever is set last
     * decides what is shown.
     */
    var increaseText: String = ""
        set(value) {
            field = value
            binding.changeIcon.setImageResource(R.drawable.ic_weight_increase)
            binding.changeText.setTextColor(Color.parseColor("#FFF19037"))
            binding.changeText.text = field
        }

    var decreaseText: String = ""
        set(value) {
            field = value
            binding.changeIcon.setImageResource(R.drawable.ic_weight_decrease)
            binding.changeText.setTextColor(Color.parseColor("#FF9DE144"))
            binding.changeText.text = field
        }

    init {
        // Index 0, the title, is required. If it is absent, getStringOrThrow throws, runCatching
        // swallows the error, and the container visibility stays as inflated.
        runCatching {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeightDataView)
            try {
                binding.titleTv.text = typedArray.getStringOrThrow(0)

                binding.container.visibility = when (typedArray.getInt(1, 0)) {
                    0 -> View.VISIBLE
                    1 -> View.INVISIBLE
                    else -> View.GONE
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

}
