package app.bloodpressure

import kotlinx.coroutines.flow.FlowCollector

suspend fun BloodPressureViewModel.getRecord(id: Int, emit: FlowCollector<BloodPressureViewModel.HistoryState>) {
        // Loading is emitted before the lookup.
        emit.emit(BloodPressureViewModel.HistoryState.HistoryLoading)
        try {
            val record = repository.value.getRecord(id)
            // A missing record fails with an empty message; an exception's message may be null
            // instead.
            if (record == null) emit.emit(BloodPressureViewModel.HistoryState.HistoryFailure(""))
            else emit.emit(BloodPressureViewModel.HistoryState.HistorySuccess(record))
        } catch (e: Exception) {
            emit.emit(BloodPressureViewModel.HistoryState.HistoryFailure(e.message))
        }
    }
