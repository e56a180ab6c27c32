package water.ui

import ai.healthtracker.android.bloodpressure.water.WaterActivity
import kotlinx.coroutines.flow.FlowCollector

class WaterFractionCollector<T>(private val upstream: FlowCollector<T>, private val activity: WaterActivity) : FlowCollector<T> {
    /**
     * Maps the water amount to the wave level between the base level and 1, clamped to 0..1.
     */
    override suspend fun emit(value: T) {
        val _v = (value as Number).toInt().toFloat()

        // The amount becomes a fraction of refreshTimeOld. For example, 1000 of 2000 with base 0.2
        // gives 0.8 * 0.5 + 0.2 = 0.6.
        val fraction = _v / activity.viewModel.dailyGoal
        val wave = activity.waveProgress
        var v = (1 - wave) * fraction + wave
        // Amounts past refreshTimeOld would rise above 1, so the level is capped at 1.
        if (v >= 1f) {
            v = 1f
        }
        else if (v <= 0f) {
            v = 0f
        }
        upstream.emit(v as T)
        return
    }

}
