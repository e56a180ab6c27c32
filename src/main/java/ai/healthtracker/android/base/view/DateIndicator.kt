/*
 * Five-tab selector with a sliding indicator. After the tab row is laid out, setUpIndicator sizes
 * indicatorFl from the measured widths and gives each tab a DateIndicatorClickListener built with
 * this view, the tab index and those widths. onTabClicked then hides the line views beside the
 * chosen tab, slides the indicator to it, copies the tab text into the label and reports the type
 * through onSelected.
 */
package ai.healthtracker.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.click.DateIndicatorClickListener
import databinding.DateIndicatorBinding
import kotlin.math.roundToInt

class DateIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Starts at 0 and changes only inside onTabClicked, so the first tab counts as selected before
     * any click.
     */
    var currentDateType = 0
        private set
    private var currentIndex = 0
    var onSelected: ((type: Int) -> Unit)? = null

    // Inflates the layout and attaches it to this view
    private val binding: DateIndicatorBinding by lazy {
        DateIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        val tabs: Array<TextView> = arrayOf(
            binding.tvW,
            binding.tvM,
            binding.tv3M,
            binding.tv6M,
            binding.tvY,
        )
        val lines: Array<View> = arrayOf(
            binding.line0,
            binding.line1,
            binding.line2,
            binding.line3,
        )
        // Posted so that setUpIndicator reads widths after layout; read directly in init, they
        // would still be 0.
        binding.tabLl.post {
            setUpIndicator(tabs, lines)
        }
    }

    fun setUpIndicator(
        tabs: Array<TextView>,
        lineList: Array<View>
    ) {
        val lineWidth: Int = binding.line0.width
        // Each tab gets a fifth of the row, rounded: a 1003 px row gives 200.6, so 201.
        val itemWidth: Int = (binding.tabLl.width * 1.0f / 5).roundToInt()
        val layoutParams: ViewGroup.LayoutParams = binding.indicatorFl.layoutParams
        // The indicator spans one tab plus one line width on each side.
        layoutParams.width = lineWidth * 2 + itemWidth
        binding.indicatorFl.layoutParams = layoutParams
        for ((index, tv: TextView) in tabs.withIndex()) {
            tv.setOnClickListener(DateIndicatorClickListener(this, index, lineList, itemWidth, lineWidth, tv))
        }
    }

    fun onTabClicked(
        index: Int,
        lineList: Array<View>,
        itemWidth: Int,
        lineWidth: Int,
        tv: TextView,
        it: View,
    ) {
        // A click on the already selected tab returns here, so no animation or callback runs.
        if (currentIndex != index) {
            currentIndex = index
        } else {
            return
        }
        for (line in lineList) {
            line.visibility = View.VISIBLE
        }
        when (index) {
            0 -> lineList[0].visibility = View.INVISIBLE
            in 1..3 -> {
                lineList[index].visibility = View.INVISIBLE
                lineList[index - 1].visibility = View.INVISIBLE
            }

            else -> lineList[3].visibility = View.INVISIBLE
        }
        // With itemWidth 200, lineWidth 2 and index 2 this is 400 - 2 = 398; a 16 px start margin
        // then gives 382, which is negated to -382 in RTL.
        val itemW: Float = (itemWidth * index) - (lineWidth * index / 2f)
        val startMargin: Int = (binding.indicatorFl.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
        val offsetX: Float = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            -1 * (itemW - startMargin)
        } else {
            itemW - startMargin
        }
        val start: Float = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            offsetX
        } else {
            offsetX
        }
        binding.indicatorFl
            .animate()
            .translationX(start)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(100)
            .withEndAction {
                // The label text changes only after the 100 ms slide has finished.
                updateLabelText(tv)
            }
            .start()
        // Indices 0 to 4 map to the same value; any other index falls back to 0.
        val dateType = when (index) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> {
                0
            }
        }
        currentDateType = dateType
        onSelected?.invoke(dateType)
    }

    fun updateLabelText(tv: TextView) {
        binding.indicatorTv.text = tv.text
    }

}
