/*
 * Builds an enabled back-press callback for HeartRateStateFragment that, on each press, casts the
 * fragment's backCallback to ExitConfirmDialog2 and shows it through the parent fragment manager.
 */
package app.heartrate

import androidx.activity.OnBackPressedCallback
import app.dialog2.ExitConfirmDialog2

class ParentBackCallbackFactory(private val fragment: HeartRateStateFragment) : () -> OnBackPressedCallback {
    override fun invoke(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
               (fragment.backCallback as ExitConfirmDialog2).showSafely(fragment.parentFragmentManager)
            }
        }
    }
}
