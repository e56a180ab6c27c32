/*
 * Draws a BMI marker on a horizontal bar split into four equal quarters: underweight, normal,
 * overweight, and a last band up to scaleMax. Once layout has run, the three scale labels are
 * centred on the quarter boundaries. setValue then picks the band for a value and posts the
 * matching placer. Each placer maps the value linearly across its quarter and sets the marker's
 * marginStart, minus half the marker width so that the marker is centred on that point. Every
 * position depends on measured widths, so the results only hold after a layout pass.
 */
package ai.healthtracker.android.weight.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.marginStart
import databinding.BMIIndicatorBinding
import app.health.view.BmiIndicatorInflater

class BMIIndicator(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private val binding: BMIIndicatorBinding by lazy(BmiIndicatorInflater(context, this))

    init {
        // The scale labels need the measured indicator width
        binding.root.post { placeScaleLabels(this) }
    }

    /**
     * The placers divide by the gap between neighbouring bounds, so the bands stay consistent only
     * while underweightMax < normalMax < overweightMax < scaleMax; the bounds are read when the
     * posted placer runs.
     */
    var underweightMax = 18.5f

    var normalMax = 24.9f

    var overweightMax = 29.9f

    var viewAlpha: Float = 1f
        set(value) {
            field = value
            binding.indicatorLl.alpha = field
        }

    var indicatorVisibility: Int = binding.valueLl.visibility
        set(value) {
            field = value
            binding.valueLl.visibility = field
        }
    /**
     * Top of the last band; values at or above it pin the marker to the bar's right end.
     */
    var scaleMax = 50f

    /**
     * Each band's upper bound is inclusive, so 24.9 lands in normal. A negative value matches no
     * branch and leaves the marker where it was. Placement is posted so it runs after pending
     * layout, when the widths are known.
     */
    fun setValue(value: Float) {
        when {
            (0f <= value && value <= underweightMax) -> post {
                placeValueInUnderweight(
                    this,
                    value.toFloat()
                )
            }
            (value > underweightMax && value <= normalMax) -> post { placeValueInNormal(this, value) }
            (value > normalMax && value <= overweightMax) -> post {
                placeValueInOverweight(
                    this,
                    value
                )
            }
            (value > overweightMax) -> post { placeValueInRange(this, value) }
        }
    }

    companion object {

        /**
         * Centres tv1, tv2 and tv3 one, two and three quarters along the bar, counted from the
         * bar's start margin; with margin 16 and width 400, tv1 is centred at 116.
         */
        @JvmStatic
        fun placeScaleLabels(view: BMIIndicator) {
            val start = view.binding.indicatorLl.marginStart
            val width = start + view.binding.indicatorLl.width * 1f / 4
            val marginParam = view.binding.tv1.layoutParams as ViewGroup.MarginLayoutParams
            marginParam.marginStart = (width - view.binding.tv1.width / 2).toInt()
            view.binding.tv1.layoutParams = marginParam

            val width2 = view.binding.indicatorLl.marginStart
            val start2 = width2 + view.binding.indicatorLl.width * 1f * 2 / 4
            val marginParam2 = view.binding.tv2.layoutParams as ViewGroup.MarginLayoutParams
            marginParam2.marginStart = (start2 - view.binding.tv2.width / 2).toInt()
            view.binding.tv2.layoutParams = marginParam2

            val width3 = view.binding.indicatorLl.marginStart
            val start3 = width3 + view.binding.indicatorLl.width * 1f * 3 / 4
            val marginParam3 = view.binding.tv3.layoutParams as ViewGroup.MarginLayoutParams
            marginParam3.marginStart = (start3 - view.binding.tv3.width / 2).toInt()
            view.binding.tv3.layoutParams = marginParam3
        }

        /**
         * Maps 0..underweightMax onto the first quarter, so 0 sits at the bar's left edge and
         * underweightMax at the first boundary.
         */
        @JvmStatic
        fun placeValueInUnderweight(view: BMIIndicator, value: Float) {
            val valueLayout = view.binding.valueLl
            val layoutParams = valueLayout.layoutParams as ViewGroup.MarginLayoutParams

            val oneRangeWidth = view.binding.indicatorLl.width * 1f / 4

            val start = view.binding.indicatorLl.marginStart

            val startPoint = start.toFloat()
            layoutParams.marginStart = (startPoint + value / view.underweightMax * oneRangeWidth -
                view.binding.valueLl.width * 1f / 2).toInt()
            valueLayout.layoutParams = layoutParams
        }

        /**
         * With margin 16, width 400 and the default bounds, a value of 22 gives a ratio of 3.5/6.4
         * ≈ 0.55 and a centre of about 170.7. A 40 px marker then gets marginStart 150 after
         * truncation.
         */
        @JvmStatic
        fun placeValueInNormal(view: BMIIndicator, value: Float) {
            val valueLayout = view.binding.valueLl
            val layoutParams = valueLayout.layoutParams as ViewGroup.MarginLayoutParams

            val oneRangeWidth = view.binding.indicatorLl.width * 1f / 4

            val start = view.binding.indicatorLl.marginStart

            val startPoint = oneRangeWidth + start

            val nonResultRatio = (value - view.underweightMax) /
                (view.normalMax - view.underweightMax)

            layoutParams.marginStart =
                (startPoint + nonResultRatio * oneRangeWidth - view.binding.valueLl.width * 1f / 2)
                    .toInt()
            valueLayout.layoutParams = layoutParams
        }

        /**
         * Same scheme, starting at the second boundary and spanning normalMax..overweightMax.
         */
        @JvmStatic
        fun placeValueInOverweight(view: BMIIndicator, value: Float) {
            val valueLayout = view.binding.valueLl
            val layoutParams = valueLayout.layoutParams as ViewGroup.MarginLayoutParams

            val oneRangeWidth = view.binding.indicatorLl.width * 1f / 4

            val start = view.binding.indicatorLl.marginStart

            val startPoint = oneRangeWidth * 2 + start
            layoutParams.marginStart =
                (startPoint + (value - view.normalMax) /
                    (view.overweightMax - view.normalMax) * oneRangeWidth -
                    view.binding.valueLl.width * 1f / 2).toInt()
            valueLayout.layoutParams = layoutParams
        }

        /**
         * Covers the last quarter from overweightMax to scaleMax and clamps anything at or beyond
         * scaleMax.
         */
        @JvmStatic
        fun placeValueInRange(view: BMIIndicator, value: Float) {
            val valueLayout = view.binding.valueLl
            val layoutParams = valueLayout.layoutParams as ViewGroup.MarginLayoutParams

            val oneRangeWidth = view.binding.indicatorLl.width * 1f / 4

            if (value < view.scaleMax) {
                val start = view.binding.indicatorLl.marginStart

                val startPoint = oneRangeWidth * 3 + start
                layoutParams.marginStart =
                    (startPoint + (value - view.overweightMax) /
                        (view.scaleMax - view.overweightMax) * oneRangeWidth - view.binding.valueLl.width * 1f / 2).toInt()
            } else {
                // The clamp centres the marker on the bar's right end instead of letting it run
                // past.
                val start = view.binding.indicatorLl.marginStart

                layoutParams.marginStart =
                    (start + oneRangeWidth * 4 -
                        view.binding.valueLl.width * 1f / 2).toInt()
            }
            valueLayout.layoutParams = layoutParams
        }
    }

}
