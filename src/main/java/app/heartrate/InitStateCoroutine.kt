/*
 * Places the given heart rate in one of five zones scaled by 220 minus the user's age. It then
 * shows the rate with that zone's string and applies the zone's color. The age comes from the view
 * model, falling back to getUserAge, and the zone and display work runs on Dispatchers.Main.
 */
package app.heartrate

import android.content.Context
import app.core.tasks.getUserAge
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initStateCoroutine(resultFragment: HeartRateResultFragment, context: Context, heartRate: Int) {
    // The !! throws a NullPointerException when both the view model age and getUserAge yield null.
    val age = (resultFragment.getViewModel().age.value ?: getUserAge(context))!!
    // The age read above runs on the caller's dispatcher, and only the block below runs on the
    // main thread.
    withContext(Dispatchers.Main) {
        val hr = heartRate
        // e.g. age 40 gives x = 180, so level 1 spans above 111.6 up to 129.6 BPM.
        val x = (220 - age).toFloat()
        val level: Int
        // Values below 0.51x fall to else and become level 0. Level 4 matches only when
        // hr > 0.91x.
        level = when (hr.toFloat()) {
            in 0.51f * x..0.62f * x -> 0
            in (0.62f * x)..(0.72f * x) -> 1
            in (0.72f * x)..(0.82f * x) -> 2
            in (0.82f * x)..(0.91f * x) -> 3
            in (0.91f * x)..hr.toFloat() -> 4
            else -> 0
        }
        // Fragment未附加时抛出异常
        resultFragment.requireContext()
        // Each level maps to one result string and one color, and level 0 uses the warm-up pair.
        when (level) {
            1 -> {
                resultFragment.showHeartRate(hr, R.string.heart_rate_result_fat_burning)
                resultFragment.applyTextColor(context, R.color.yel_two)
            }
            2 -> {
                resultFragment.showHeartRate(hr, R.string.heart_rate_result_aerobic_endurance)
                resultFragment.applyTextColor(context, R.color.yel_four)
            }
            3 -> {
                resultFragment.showHeartRate(hr, R.string.heart_rate_result_anaerobic_endurance)
                resultFragment.applyTextColor(context, R.color.org_one)
            }
            4 -> {
                resultFragment.showHeartRate(hr, R.string.heart_rate_result_maximum_effort)
                resultFragment.applyTextColor(context, R.color.red_ea)
            }
            else -> {
                resultFragment.showHeartRate(hr, R.string.heart_rate_result_warm_up)
                resultFragment.applyTextColor(context, R.color.green_1e)
            }
        }
    }
}
