package ai.healthtracker.android.base.view.highlightpro

import ai.healthtracker.android.base.view.highlightpro.parameter.HighlightParameter
import android.graphics.Color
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
    internal var backgroundColor = Color.TRANSPARENT
    internal var onClick: ((Int) -> Unit)? = null
    private var interceptBack = false
    private var overlay: HighlightProImpl? = null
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
        val view = HighlightProImpl(activity, param, this)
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
}
