/*
 * Loads one record by id and emits Loading, then Success with the record or Fail: an empty message
 * when no record exists, the exception message on error.
 */
package app.bloodpressure

import kotlinx.coroutines.flow.FlowCollector

suspend fun BloodPressureViewModel.getRecord(id: Int, emit: FlowCollector<BloodPressureViewModel.HistoryState>) {
        emit.emit(BloodPressureViewModel.HistoryState.Loading)
        try {
            val record = repository.dao.getRecord(id)
            if (record == null) emit.emit(BloodPressureViewModel.HistoryState.Fail(""))
            else emit.emit(BloodPressureViewModel.HistoryState.Success(record))
        } catch (e: Exception) {
            emit.emit(BloodPressureViewModel.HistoryState.Fail(e.message))
        }
    }
