/*
 * Shows a value label over a bar and slides it sideways to one of six cells; setProgress defers
 * the move so the measured widths of both views can be used.
 */
package ai.healthtracker.android.bloodpressure.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import bloodpressure.ui.binding.BPIndicatorBinder

class BPIndicator(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {
    private val bindingLazy: Lazy<BPIndicatorBinder> = lazy { BPIndicatorBinder.inflate(LayoutInflater.from(context), this, true) }

    private val binding: BPIndicatorBinder
        get() = bindingLazy.value

    init {
        // Inflates the layout right away
        this.binding
    }

    internal fun updateIndicatorPosition(position: Int) {
        // The bar is split into six equal cells; the value label is centered on the given cell
        val cellWidth = binding.leftLayout.width * 1.0f / 6
        val params = binding.valueLl.layoutParams as ViewGroup.MarginLayoutParams
        // Example: with leftLayout 600 px wide each cell is 100, so position 2 and a label 80 wide
        // give 50 + 200 - 40 = 210 as the start margin.
        params.marginStart = ((cellWidth / 2f + (position * cellWidth) - binding.valueLl.width / 2.0f).toInt())
        binding.valueLl.setLayoutParams(params)
    }

    fun setProgress(progress: Int) {
        // Queuing the update on the view's message queue lets the widths be read after layout
        // instead of while they are still zero.
        post {
            this.updateIndicatorPosition(progress)
        }
    }
}
