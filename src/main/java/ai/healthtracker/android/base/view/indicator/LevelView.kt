/*
 * Fills its whole bounds with a rounded bar split into six equal colour segments running from
 * light blue through green, yellow and orange to red. Each segment draws the same rounded
 * rectangle clipped to its own slice, so rounding shows only at the outer ends. The size comes
 * from the default View measuring.
 */
package ai.healthtracker.android.base.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class LevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val colors = intArrayOf(
        Color.parseColor("#FF4891F1"), // light blue
        Color.parseColor("#FF1EB850"), // green
        Color.parseColor("#FFFFD200"), // yellow
        Color.parseColor("#FFF19B38"), // orange
        Color.parseColor("#FFF16438"), // light orange
        Color.parseColor("#FFEA424A")  // red
    )

    private val paint = Paint(ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    /**
     * In raw pixels, not converted from dp.
     */
    private var cornerRadius = 30f

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        // A 600 px wide view gives six 100 px segments.
        val segW = width / colors.size

        rectF.set(0f, 0f, width, height)

        colors.forEachIndexed { i, c ->
            paint.color = c
            val l = (i * segW)
            val r = (i + 1) * segW

            // Restoring after each segment undoes its clip before the next one is set.
            canvas.save()

            if (i == 0) {
                // With radius 30 and width 600, segment 0 clips to 0..130 and is painted over from
                // 100 by segment 1; the last clips to 470..600, covering the last 30 px of segment
                // 4.
                canvas.clipRect(l, 0f, r + cornerRadius, height)
            } else if (i == colors.size - 1) {
                canvas.clipRect(l - cornerRadius, 0f, r, height)
            } else {
                canvas.clipRect(l, 0f, r, height)
            }

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun drawLevel(canvas: Canvas)  {
    }
}
