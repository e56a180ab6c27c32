/*
 * Back-press handler that disables itself first, then hands the press to the fragment's
 * handleBack.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMIFragment
import androidx.activity.OnBackPressedCallback

class BMIFragmentBackCallback(val weight: BMIFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        weight.handleBack()
    }
}
