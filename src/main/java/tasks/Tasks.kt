/*
 * Suspends until a Play services Task finishes, then returns its result. A task that is already
 * complete is handled at once. Otherwise, a DirectExecutor listener resumes the coroutine on the
 * thread that completes the task.
 */
package tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun <T> Task<T>.awaitTask(): T {
    if (isComplete) {
        val e = exception
        if (e != null) {
            throw e
        } else if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            return result
        }
    }
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(
            DirectExecutor,
            TaskCompletionListener(continuation)
        )
    }
}
