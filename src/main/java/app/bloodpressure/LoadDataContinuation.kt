/*
 * Fills uiState from the DAO in a blocking call. It first shows loading with an empty list, then
 * shows all records. On failure it stores the error and keeps the loading state's records, which
 * are empty.
 */
package app.bloodpressure

import app.bloodpressure.state.BloodPressureViewState

fun BloodPressureViewModel.loadData() {
        try {
            uiState.value = BloodPressureViewState(isLoading = true, records = emptyList(), error = null)
            val list = repository.dao.getAllRecords()
            uiState.value = BloodPressureViewState(isLoading = false, records = list, error = null)
        } catch (e: Exception) {
            uiState.value = BloodPressureViewState(isLoading = false, records = uiState.value.records, error = e)
        }
    }
