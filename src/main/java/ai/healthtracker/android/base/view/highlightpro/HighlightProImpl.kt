package ai.healthtracker.android.base.view.highlightpro

import android.view.View

/**
 * The coach mark's click handler as the click dispatchers reach it (ClickListener case 7,
 * DispatchClickListener case 5, ViewClickHandler case 7): a click reports the clicked view's id.
 */
class HighlightProImpl(private val onHighlightClick: (Int) -> Unit) {
    companion object {
        @JvmStatic
        fun onClick(impl: HighlightProImpl, view: View?) = impl.onHighlightClick(view?.id ?: View.NO_ID)

        @JvmStatic
        fun handleClick(impl: HighlightProImpl, view: View?) = impl.onHighlightClick(view?.id ?: View.NO_ID)

        @JvmStatic
        fun dispatchClick(impl: HighlightProImpl, view: View?) = impl.onHighlightClick(view?.id ?: View.NO_ID)
    }
}
