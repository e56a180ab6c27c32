/*
 * Wires a RateDialog's callbacks to analytics, a stored flag and the caller's callback, then shows
 * the dialog. A rating of 5 leads to the review flow; any lower rating shows a short toast
 * instead.
 */
package app.dialog2

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ai.healthtracker.android.base.core.AnalyticsTracker
import app.core.tasks.saveBoolean
import app.util.launchReview
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun RateDialog.showRateDialog(activity : FragmentActivity, manager: FragmentManager, callback: (() -> Unit)?) {
    AnalyticsTracker.instance.log("RATE_R_POP")
    onDismissCallback = {
        AnalyticsTracker.instance.log("RATE_R_X")
        callback?.invoke()
    }
    onRatingSelected = { rating ->
        AnalyticsTracker.instance.log("RATE_R_SUBMIT")

        MainScope().launch {
            // Stored before branching, so either outcome turns the flag off.
            activity.saveBoolean("RATING_ENABLE", false)
            if (rating >= 5) {
                AnalyticsTracker.instance.log("RATE_R_GOOD")
                // The caller's callback is handed to launchReview rather than called here.
                activity.launchReview { callback?.invoke() }
            } else {
                AnalyticsTracker.instance.log("RATE_R_BAD")
                Toast.makeText(activity.applicationContext, R.string.comment_end, Toast.LENGTH_SHORT).show()
                callback?.invoke()
            }
        }
    }

    // A failed show is swallowed, leaving the dialog unshown and no callback called.
    runCatching {
        show(manager, "RateDialog")
    }
}
