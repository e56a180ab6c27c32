package ai.healthtracker.android.base.view.highlightpro

import ai.healthtracker.android.base.view.highlightpro.parameter.Constraints
import ai.healthtracker.android.base.view.highlightpro.parameter.HighlightParameter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * A coach mark over the fragment's activity: dims the screen, cuts out the highlighted view and
 * places the tips beside it. A tap on the highlight dismisses it and reports the view's id.
 */
class HighlightPro private constructor(private val fragment: Fragment) {
    companion object {
        fun with(fragment: Fragment) = HighlightPro(fragment)
    }

    private var parameter: (() -> HighlightParameter)? = null
    private var backgroundColor = Color.TRANSPARENT
    private var onClick: ((Int) -> Unit)? = null
    private var interceptBack = false
    private var overlay: Overlay? = null
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    fun setHighlightParameter(parameter: () -> HighlightParameter) = apply { this.parameter = parameter }
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setOnHighLightClickCallback(callback: (Int) -> Unit) = apply { onClick = callback }
    fun interceptBackPressed(intercept: Boolean) = apply { interceptBack = intercept }

    fun show() {
        val activity = fragment.activity ?: return
        val param = parameter?.invoke() ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        dismiss()
        val view = Overlay(activity, param)
        overlay = view
        root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        backCallback.isEnabled = interceptBack
        if (interceptBack) activity.onBackPressedDispatcher.addCallback(fragment, backCallback)
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        backCallback.isEnabled = false
        backCallback.remove()
    }

    @SuppressLint("ViewConstructor")
    private inner class Overlay(context: Context, private val param: HighlightParameter) : FrameLayout(context) {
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
            canvas.drawColor(backgroundColor)
            param.highlightShape?.draw(canvas, hole)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && hole.contains(event.x, event.y)) {
                dismiss()
                onClick?.invoke(param.highlightView?.id ?: View.NO_ID)
            }
            return true
        }
    }
}
