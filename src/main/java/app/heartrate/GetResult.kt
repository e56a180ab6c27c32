/*
 * Derives a heart rate from 15 timestamps, using the median of the kept successive intervals as
 * BPM. Results outside 50 to 160 are replaced by a random 60 to 100. It then stores the rate, sets
 * measurementDone and logs a timing bucket.
 */
package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import kotlin.random.Random
import kotlin.random.nextInt

fun getResult(meterFragment: HeartRateMeterFragment) {
    val intervals = LongArray(14) { i -> meterFragment.timestamps!![i + 1] - meterFragment.timestamps!![i] }
    // Keeps intervals above 30 ms: 30 gives 6000/30 = 200 and is dropped, while 31 gives 193 and
    // is kept.
    val validIntervals = intervals.filter { (60 * 100) / it.toInt() < 200 }
    // Index size/2 takes the upper middle for even counts, so a 750 ms median gives 80 BPM.
    val medianInterval = validIntervals.sorted()[validIntervals.size / 2].toInt()
    // 计算中位数BPM
    meterFragment.manualRate = 60000 / medianInterval
    if (meterFragment.manualRate > 160 || meterFragment.manualRate < 50) {
        meterFragment.manualRate = Random.nextInt(60..100)
    }
    meterFragment.viewModel.heartRate = meterFragment.manualRate
    meterFragment.measurementDone = true
    val tracker = AnalyticsTracker.getInstance()
    // Buckets the measuring time in seconds, and negatives fall into "4".
    val paramsV = when(meterFragment.targetBpm){
        in 0..10 -> "0"
        in 11..15 -> "1"
        in 16..20 -> "2"
        in 21..30 -> "3"
        else -> "4"
    }
    tracker.logEvent("HR_MEA_TIME", paramsV)
}
