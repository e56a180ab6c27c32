package extensions

import android.content.Context

/** Runs a task handed over by the app, such as BaseAppScopeInit when the app goes to the background. */
fun Context.runTask(task: () -> Unit) {
    task()
}
