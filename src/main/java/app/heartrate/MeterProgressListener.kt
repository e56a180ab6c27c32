package app.heartrate

import ai.healthtracker.android.base.core.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * progress计数监听器
 * 当progress达到满格时需要关闭所有心跳动画
 */
internal class MeterProgressListener(private val meterFragment: HeartRateMeterFragment) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        meterFragment.binding?.progressBar?.progress = progress.toFloat()
        // Only exactly 500 (a full bar) triggers completion; every other value just moves the
        // progress bar.
        if (progress == 500) {
            val tracker = AnalyticsTracker.getInstance()
            tracker.logEvent("HR_MEA_SUC")
            meterFragment.lifecycleScope.launch {
                meterFragment.analyzing = false
                // 检测完成后全部关闭
                meterFragment.handler.removeCallbacks(meterFragment.vibrateTask)
                meterFragment.handler.removeCallbacks(meterFragment.tickTask)
                // measurementDone means getResult already set manualRate; otherwise the title text
                // is parsed, and runCatching leaves hr unchanged if it isn't an integer.
                if(meterFragment.measurementDone){
                    val rate = meterFragment.manualRate
                    meterFragment.activity?.runOnUiThread { meterFragment.getViewModel().hr = rate }
                }else{
                    runCatching {
                        meterFragment.getViewModel().hr = meterFragment.binding?.titleText?.text.toString().toInt()
                    }
                }
                // Waits 300 ms after hr is set before calling e(5).
                delay(300)
                meterFragment.getViewModel().e(5)
            }
        }
    }

}
