/*
 * Saves one HeartRate through bloodDao and returns null when that DAO is null.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.HeartRate

class HeartRateSaver(
    val core: DataCore,
    val rate: HeartRate,
) {
    fun save(): Unit? {
        return core.mDataBase.bloodDao()?.saveRate(rate)
    }
}
