/*
 * Navigates to the blood pressure result destination, passing the record id in the argument bundle
 * under "record_id"; navOptions may be null.
 */
package app.chart

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import blood.heartrate.bloodsugar.blood.R

internal object BloodPressureResultNavigator {

    fun openResult(
        navigator: NavController,
        recordId: Int,
        navOptions: NavOptions?
    ) {
        val args = bundleOf(
            Pair("record_id", recordId)
        )

        navigator.navigate(
            R.id.BloodPressureResultFragment,
            args,
            navOptions
        )
    }
}
