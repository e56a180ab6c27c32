/*
 * Passes a finished Play services Task to a suspended coroutine. If the task has an exception, the
 * coroutine resumes with it. If the task was cancelled, the coroutine is cancelled. Otherwise it
 * resumes with the task's result.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskCompletionListener<TResult>(val continuation: CancellableContinuation<TResult>) :
    OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) continuation.cancel()
            else {
                @Suppress("UNCHECKED_CAST")
                continuation.resume(task.result as TResult)
            }
        } else {
            continuation.resumeWithException(e)
        }
    }
}
