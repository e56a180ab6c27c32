/*
 * Disables itself on the first back press, then hands that press to BMIResultFragment.onBackAction
 * for the given fragment.
 */
package ai.healthtracker.android.weight

import androidx.activity.OnBackPressedCallback

class BMIResultBackCallback(val fragment: BMIResultFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        isEnabled = false
        BMIResultFragment.onBackAction(fragment)
    }
}
