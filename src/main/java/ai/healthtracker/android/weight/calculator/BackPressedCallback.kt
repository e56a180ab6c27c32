package ai.healthtracker.android.weight.calculator

import androidx.activity.OnBackPressedCallback

/**
 * Back on the calculator leaves it through the action dialog, as its own listener says.
 */
class BackPressedCallback(
    private val fragment: BMICalculatorFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val dialog = fragment.navController.value
        dialog.listener?.let { dialog.show(fragment.requireActivity(), it) }
    }
}
