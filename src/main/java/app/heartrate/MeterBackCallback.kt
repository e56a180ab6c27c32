/*
 * A back-press callback, enabled from creation, that only calls trackGuideClick on the meter
 * fragment.
 */
package app.heartrate

import androidx.activity.OnBackPressedCallback

/**
 * 返回按钮点击回调
 */
class MeterBackCallback(private val meterFragment: HeartRateMeterFragment) : OnBackPressedCallback(
    true){

    override fun handleOnBackPressed() {
        meterFragment.trackGuideClick()
    }
}
