/*
 * Builds a heart-rate record stamped with the current time and saves it through HeartRateSaver on
 * the IO dispatcher. SaveRateCoroutine lets a caller launch that save as a coroutine block.
 */
package app.heartrate.viewmodel

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.HeartRate
import app.core.tasks.HeartRateSaver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveRate(value: Int, note: String) {
    val dataCore = DataCore.instance
    // The timestamp is in epoch milliseconds and is taken on the calling thread, before the switch
    // to IO.
    val rate = HeartRate(0, value, note, System.currentTimeMillis())
    withContext(Dispatchers.IO) {
        // withContext suspends the caller until the save returns.
        HeartRateSaver(dataCore, rate).save()
    }
}

/** saveRate as the coroutine block its Java caller launches; that caller passes no continuation. */
class SaveRateCoroutine(
    private val value: Int,
    private val note: String,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveRate(value, note)
}
