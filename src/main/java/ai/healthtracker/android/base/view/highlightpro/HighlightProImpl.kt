package ai.healthtracker.android.base.view.highlightpro

import ai.healthtracker.android.base.view.highlightpro.parameter.Constraints
import ai.healthtracker.android.base.view.highlightpro.parameter.HighlightParameter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * The overlay HighlightPro shows: dims the screen, cuts out the highlighted view and places the
 * tips beside it. A tap on the highlight dismisses it and reports the view's id.
 */
@SuppressLint("ViewConstructor")
class HighlightProImpl(context: Context, private val param: HighlightParameter, private val pro: HighlightPro) : FrameLayout(context) {
    private val hole = RectF()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        param.tipsView?.let { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
    }

    private fun measureHole() {
        val target = param.highlightView ?: return
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val self = IntArray(2).also { getLocationInWindow(it) }
        val pad = param.highlightHorizontalPadding
        val left = (at[0] - self[0]).toFloat()
        val top = (at[1] - self[1]).toFloat()
        hole.set(left - pad, top, left + target.width + pad, top + target.height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        measureHole()
        val tips = param.tipsView ?: return
        val offset = param.marginOffset
        var x = hole.left + offset.start - offset.end
        var y = hole.top
        for (constraint in param.constraints) {
            when (constraint) {
                Constraints.CenterHorizontalOfHighlight -> x = hole.centerX() - tips.measuredWidth / 2f + offset.start - offset.end
                Constraints.TopToBottomOfHighlight -> y = hole.bottom + offset.top
                Constraints.BottomToTopOfHighlight -> y = hole.top - tips.measuredHeight - offset.bottom
            }
        }
        tips.layout(x.toInt(), y.toInt(), x.toInt() + tips.measuredWidth, y.toInt() + tips.measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(pro.backgroundColor)
        param.highlightShape?.draw(canvas, hole)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && hole.contains(event.x, event.y)) {
            click()
        }
        return true
    }

    /** Dismisses the coach mark and reports the highlighted view's id. */
    fun click() {
        pro.dismiss()
        pro.onClick?.invoke(param.highlightView?.id ?: View.NO_ID)
    }

    /** The click dispatchers reach the overlay's click under these three names. */
    companion object {
        @JvmStatic
        fun onClick(impl: HighlightProImpl, view: View?) = impl.click()

        @JvmStatic
        fun handleClick(impl: HighlightProImpl, view: View?) = impl.click()

        @JvmStatic
        fun dispatchClick(impl: HighlightProImpl, view: View?) = impl.click()
    }
}
