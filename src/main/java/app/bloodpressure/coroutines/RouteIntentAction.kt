/*
 * Reads the FORM_NOTIFICATION_RESIDENT_TAG int extra, which is 0 when absent, and passes it to
 * work on the IO dispatcher, suspending the caller until work returns.
 */
package app.bloodpressure.coroutines

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.routeIntentAction(intent: Intent) {
    val startAction = intent.getIntExtra("FORM_NOTIFICATION_RESIDENT_TAG", 0)
    // 处理Intent数据
    withContext(Dispatchers.IO) {
        work(startAction)
    }
}
