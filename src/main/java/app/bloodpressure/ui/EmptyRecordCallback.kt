/*
 * Record callback that does nothing, used as BpHistoryAdapter's default onItemClick.
 */
package app.bloodpressure.ui

import ai.healthtracker.android.base.core.data.BloodPressureRecord

object EmptyRecordCallback : (BloodPressureRecord) -> Unit {
    override fun invoke(record: BloodPressureRecord) {
    }
}
