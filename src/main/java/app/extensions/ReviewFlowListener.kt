package app.extensions

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewException
import nc.a_2
import nc.d_2
import nc.e_2

class ReviewFlowListener(
    @JvmField val manager: e_2,
    @JvmField val activity: Activity,
    @JvmField val onDone: (() -> Unit)?
) : OnCompleteListener<a_2> {

    override fun onComplete(task: Task<a_2>) {
        if (task.isSuccessful) {
            task.isSuccessful
            val flowTask: Task<Void>
            val reviewInfo: a_2 = task.result
            // When d() is true no dialog activity is started and the flow counts as already
            // finished.
            if (reviewInfo.d()) {
                flowTask = Tasks.forResult(null)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.c())
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val taskCompletionSource = TaskCompletionSource<Void>()
                // flowTask is this source's task, so it finishes only once the source handed to
                // the dialog through the receiver is completed.
                intent.putExtra("result_receiver", d_2(manager.b, taskCompletionSource))
                activity.startActivity(intent)
                flowTask = taskCompletionSource.task
            }
            // onDone is passed on, so both branches end by calling it.
            flowTask.addOnCompleteListener(ReviewRequestListener("REQUEST_REVIEW", activity, onDone))
        } else {
            val exception = task.exception
            (exception as ReviewException).a()
            val failure: Exception? = task.exception
            val msg: String? = failure?.message
            onDone?.invoke()
        }
    }
}
