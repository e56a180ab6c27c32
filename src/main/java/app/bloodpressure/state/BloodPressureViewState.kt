/*
 * Immutable snapshot of the blood pressure screen: a loading flag, the loaded records and any
 * error.
 */
package app.bloodpressure.state

import ai.healthtracker.android.base.core.data.BloodPressureRecord

data class BloodPressureViewState(
    val isLoading: Boolean,
    val records: List<BloodPressureRecord>,
    val error: Throwable?,
)
