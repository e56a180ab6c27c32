package water.ui

import ai.healthtracker.android.bloodpressure.water.WaterActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the collected water amount as text and passes it on unchanged.
 */
class WaterTextCollector<T>(private val upstream: FlowCollector<T>, private val activity: WaterActivity) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any numeric value is truncated to Int, so 250.7 shows as "250" and is emitted as 250.
        val v = (value as Number).toInt()
        activity.binding.tvWaterAmount.text = v.toString()
        upstream.emit(v as T)
        return
    }

}
