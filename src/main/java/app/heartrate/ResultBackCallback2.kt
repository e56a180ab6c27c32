/*
 * On back press, disables itself, then starts the result flow for the fragment.
 */
package app.heartrate

import androidx.activity.OnBackPressedCallback

/**
 * 结果页返回逻辑
 */
class ResultBackCallback2(private val resultFragment: HeartRateResultFragment) : OnBackPressedCallback(
    true){
    override fun handleOnBackPressed() {
        // Disabled first, so later back presses skip this callback.
        isEnabled = false
        HeartRateResultFragment.startResultFlow(resultFragment)
    }
}
