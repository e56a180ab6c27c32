/*
 * Screen states: loading, a list of loaded BMI records, or an error message.
 */
package app.weight.model

import ai.healthtracker.android.base.core.data.BMIRecord

// ----- Sealed types -----
sealed class ViewState {
    /**
     * The value both view model state flows start with.
     */
    data object Loading : ViewState()
    data class Success(val data: List<BMIRecord>) : ViewState()
    data class Error(val message: String) : ViewState()
}
