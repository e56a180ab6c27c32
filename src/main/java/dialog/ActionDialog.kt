package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.DialogListener

/**
 * The interstitial step before an action (leaving the calculator, showing its result): started,
 * then dismissed, then the action runs from the listener's onDismiss. The ad services are
 * stand-ins that have no ad to show, so the step passes at once, as AdActivity.showAd does.
 */
class ActionDialog : DialogFragment() {
    /** What follows when the step is taken without a listener of its own. */
    var listener: DialogListener? = null

    var onAction: (() -> Unit)? = null

    fun show(activity: FragmentActivity, listener: DialogListener) {
        listener.onStart()
        listener.onDismiss()
    }

    /** Takes the step with its own listener; without one there is nothing to do. */
    fun showSafely(manager: FragmentManager) {
        listener?.let {
            it.onStart()
            it.onDismiss()
        }
    }
}
