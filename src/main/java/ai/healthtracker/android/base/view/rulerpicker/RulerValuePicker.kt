package ai.healthtracker.android.base.view.rulerpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import blood.heartrate.bloodsugar.blood.R

/**
 * A horizontal ruler of whole steps from minValue to maxValue; the step under the centre line is
 * the value. Dragging moves it one step per tick spacing.
 */
class RulerValuePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    var minValue = 0
        private set
    var maxValue = 100
        private set
    var currentValue = 0
        private set

    private var listener: RulerValuePickerListener? = null
    private val tickSpacing = 10f * resources.displayMetrics.density
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80FFFFFF")
        strokeWidth = resources.displayMetrics.density
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFD200")
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private var downX = 0f
    private var downValue = 0

    init {
        // A layout may give the range (the water cup picker does); the sugar pages set it in code.
        val range = context.obtainStyledAttributes(attrs, R.styleable.RulerValuePicker)
        setMinMaxValue(range.getInt(R.styleable.RulerValuePicker_min_value, 0), range.getInt(R.styleable.RulerValuePicker_max_value, 100))
        range.recycle()
    }

    fun setValuePickerListener(listener: RulerValuePickerListener?) {
        this.listener = listener
    }

    /** Sets the range; the value is kept inside it. */
    fun setMinMaxValue(min: Int, max: Int) {
        minValue = min
        maxValue = max
        currentValue = currentValue.coerceIn(min, max)
        invalidate()
    }

    fun selectValue(value: Int) {
        currentValue = value.coerceIn(minValue, maxValue)
        invalidate()
        listener?.onValueChange(currentValue)
    }

    fun selectValueDirect(value: Int) = selectValue(value)

    fun incrementValue() = selectValue(currentValue + 1)

    fun decrementValue() = selectValue(currentValue - 1)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downValue = currentValue
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging to the left brings higher values under the centre line.
                val value = (downValue + ((downX - event.x) / tickSpacing).toInt()).coerceIn(minValue, maxValue)
                if (value != currentValue) {
                    currentValue = value
                    invalidate()
                    listener?.onIntermediateValueChange(value)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> selectValue(currentValue)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val centre = width / 2f
        val first = (currentValue - (centre / tickSpacing).toInt() - 1).coerceAtLeast(minValue)
        val last = (currentValue + (centre / tickSpacing).toInt() + 1).coerceAtMost(maxValue)
        for (value in first..last) {
            val x = centre + (value - currentValue) * tickSpacing
            // Every tenth step gets a long tick, every fifth a middle one.
            val length = height * when {
                value % 10 == 0 -> 0.6f
                value % 5 == 0 -> 0.45f
                else -> 0.3f
            }
            canvas.drawLine(x, 0f, x, length, tickPaint)
        }
        canvas.drawLine(centre, 0f, centre, height.toFloat(), indicatorPaint)
    }
}
