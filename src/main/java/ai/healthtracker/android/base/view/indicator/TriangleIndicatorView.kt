/*
 * Draws one filled green downward triangle spanning the full view height, centred over one of six
 * equal columns chosen by progress. The centre x is cached in indicatorPosition and recomputed
 * both when progress is set and when the size changes, since the width read before layout can be
 * zero.
 */
package ai.healthtracker.android.base.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.health.utils.dpToPx

class TriangleIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(ANTI_ALIAS_FLAG).apply {
        color = 0xFF1EB850.toInt()
    }
    private val path = Path()
    private val numberOfGrids: Int = 6
    private var indicatorPosition: Float = 0f // center position of indicator
    private var indicatorWidth = dpToPx(12.0f)

    var progress: Int = 0
        set(value) {
            field = value
            // With width 600, progress 2 gives 100 * 2 + 50 = 250.
            indicatorPosition = getGridWith() * value + getGridWith() / 2
            invalidate()
        }

    private fun getGridWith(): Float {
        return width.toFloat() / numberOfGrids
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cX = indicatorPosition
        val cY = height.toFloat()

        path.reset()
        path.moveTo(cX, cY) // tip at the bottom
        path.lineTo(cX - indicatorWidth / 2, cY - height) // top left
        path.lineTo(cX + indicatorWidth / 2, cY - height) // top right
        path.close()

        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes the centre from the new width, so a progress set before layout lands in the
        // right column.
        indicatorPosition = getGridWith() * progress + getGridWith() / 2
        invalidate()
    }

}
