package ai.healthtracker.android.base.view.highlightpro.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/** A rounded rectangle around the highlighted view: the dim layer is cleared inside it, then paint outlines it. */
class RectShape(private val rx: Float, private val ry: Float, private val blurRadius: Float) {
    @set:JvmName("setOutlinePaint")
    var paint: Paint? = null
    private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    fun setPaint(paint: Paint) {
        this.paint = paint
    }

    fun draw(canvas: Canvas, rect: RectF) {
        canvas.drawRoundRect(rect, rx, ry, clear)
        paint?.let { canvas.drawRoundRect(rect, rx, ry, it) }
    }
}
