/*
 * Inserts one blood pressure record through the repository DAO and reports progress on eventsFlow:
 * AddLoading, then AddSuccess with the new id, or AddFail with the exception message.
 */
package app.bloodpressure

import ai.healthtracker.android.base.core.data.BloodPressureRecord
import app.bloodpressure.state.BloodPressureAction
import kotlin.coroutines.cancellation.CancellationException

/**
 * Emits AddLoading first, then exactly one of AddSuccess or AddFail unless cancelled.
 */
suspend fun BloodPressureViewModel.addData(systolic: Int, diastolic: Int, tag: Int, recordTime: Long) {
        try {
            eventsFlow.emit(BloodPressureAction.AddLoading)
            // The record's timestamp is the time of insertion, separate from the measurement's
            // recordTime.
            val id = repository.dao.insert(
                BloodPressureRecord(
                    systolic = systolic,
                    diastolic = diastolic,
                    tag = tag,
                    recordTime = recordTime,
                    timestamp = System.currentTimeMillis()
                )
            )
            eventsFlow.emit(BloodPressureAction.AddSuccess(id.toInt()))
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops without emitting AddFail.
            throw e
        } catch (e: Exception) {
            // A null message becomes an empty string.
            eventsFlow.emit(BloodPressureAction.AddFail(e.message.orEmpty()))
        }
    }
