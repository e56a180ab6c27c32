/*
 * Coroutine body that opens the tracker screen only when at least one BMI record is stored; with
 * zero records nothing happens.
 */
package app.bmi.click

import ai.healthtracker.android.base.core.data.BMIRecordDao
import ai.healthtracker.android.weight.BMIFragment
import androidx.navigation.fragment.findNavController
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.CoroutineScope

class ShowTrackerIfRecordsCoroutine(val weight: BMIFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository's DAO must be a BMIRecordDao, or this cast throws ClassCastException.
        if ((weight.viewModel.repository.dao as BMIRecordDao).getRecordsCount() > 0) {
            weight.findNavController().navigate(
                R.id.BMITrackerFragment,
                null,
                null
            )
        }
    }
}
