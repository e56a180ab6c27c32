package tasks

import android.app.Activity
import app.core.tasks.logPurchasedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Called by the splash when its ad starts showing: counts the show and reports the purchase event
 * that the third and fifth shows stand for.
 */
fun Activity.PayVip() {
    val context = applicationContext
    CoroutineScope(Dispatchers.IO).launch { logPurchasedCoroutine(context) }
}
