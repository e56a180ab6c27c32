/*
 * Receives the result of a Play in-app review request. On success it launches the review flow for
 * the held activity and calls onDone when that flow finishes. On failure it calls onDone at once,
 * so the caller moves on in both cases.
 */
package app.extensions

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    @JvmField val manager: ReviewManager,
    @JvmField val activity: Activity,
    @JvmField val onDone: (() -> Unit)?
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            task.isSuccessful
            val reviewInfo: ReviewInfo = task.result
            // The manager shows the review dialog, or finishes at once where none is to be shown;
            // both branches end by calling onDone.
            val flowTask: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
            flowTask.addOnCompleteListener { onDone?.invoke() }
        } else {
            val exception = task.exception
            (exception as? ReviewException)?.errorCode
            val failure: Exception? = task.exception
            val msg: String? = failure?.message
            // A failed request still calls onDone, so the caller's next step never depends on the
            // review succeeding.
            onDone?.invoke()
        }
    }
}
