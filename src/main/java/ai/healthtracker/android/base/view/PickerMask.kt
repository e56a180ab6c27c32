/*
 * Paints a band of borderColor at the top and at the bottom of the view, and fills the space
 * between them with centerColor.
 */
package ai.healthtracker.android.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import blood.heartrate.bloodsugar.blood.R
import app.health.utils.dpToPx

class PickerMask @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    /**
     * One dp in pixels. It is used when the attribute at index 1 is absent.
     */
    val defaultHeight: Float = 1f.dpToPx()

    /**
     * Changing these properties does not invalidate the view; the new values appear on the next
     * draw.
     */
    var borderHeight: Float = defaultHeight
    var borderColor: Int = 0
    var centerColor: Int = 0
    init {
        paint.isAntiAlias = true

        with(context.obtainStyledAttributes(attrs, R.styleable.PickerMask)) {
            // Index 1 gives the border height, index 2 the center color, and index 0 the border
            // color. Both colors default to white.
            borderHeight = getDimension(1, defaultHeight)
            centerColor = getColor(2, Color.WHITE)
            borderColor = getColor(0, Color.WHITE)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height

        paint.color = borderColor
        canvas.drawRect(0f, 0f, width.toFloat(), borderHeight, paint)
        // For example, with height 50 and borderHeight 2, the bands cover y 0 to 2 and 48 to 50,
        // and the center fills 2 to 48.
        canvas.drawRect(0f, height - borderHeight, width.toFloat(), height.toFloat(), paint)

        paint.color = centerColor
        canvas.drawRect(0f, borderHeight, width.toFloat(), height - borderHeight, paint)
    }
}
