package bmi.weight

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import blood.heartrate.bloodsugar.blood.R

fun Fragment.getBmi(): Float {
    // Missing arguments, or a missing key, yield 0.
    return this.getArguments()?.getFloat("bmi")?: 0f
}

fun Fragment.getHeight(): Float {
    return this.getArguments()?.getFloat("height")?: 0f
}

// Navigates to the given destination, popping the back stack up to and including NewBMIRecordFragment
fun navigateToNewBmiRecord(navController: NavController, weight: Int) {
    // weight is passed as the destination id, and no arguments are sent.
    navController.navigate(weight, null, NavOptions.Builder().setPopUpTo(R.id.NewBMIRecordFragment, true).build())
}
