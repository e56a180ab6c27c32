package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * progress计数监听器
 * 当progress达到满格时需要关闭所有心跳动画
 */
class MeterProgressListener(private val meterFragment: HeartRateMeterFragment) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        meterFragment.binding?.progressBar?.progress = progress.toFloat()
        // Only exactly 500 (a full bar) triggers completion; every other value just moves the
        // progress bar.
        if (progress == 500) {
            val tracker = AnalyticsTracker.getInstance()
            tracker.logEvent("HR_MEA_SUC")
            meterFragment.lifecycleScope.launch {
                meterFragment.animating = false
                // 检测完成后全部关闭
                meterFragment.handler.removeCallbacks(meterFragment.vibrateRunnable)
                meterFragment.handler.removeCallbacks(meterFragment.tickRunnable)
                // measurementDone means getResult already set manualRate; otherwise the shown rate is
                // parsed, and runCatching leaves heartRate unchanged if it isn't an integer.
                if(meterFragment.measurementDone){
                    val rate = meterFragment.manualRate
                    meterFragment.activity?.runOnUiThread { meterFragment.viewModel.heartRate = rate }
                }else{
                    runCatching {
                        meterFragment.viewModel.heartRate = meterFragment.binding?.heartRateTv?.text.toString().toInt()
                    }
                }
                // Waits 300 ms after the rate is set before moving to step 5.
                delay(300)
                meterFragment.viewModel.setStep(5)
            }
        }
    }

}
