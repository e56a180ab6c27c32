/*
 * Gives ViewModelProvider a BMIViewModel built from the application and repository, whatever
 * modelClass it asks for.
 */
package app.weight.model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.BMIRecordRepository

class BMIViewModelFactory(
    private val application: Application,
    private val repository: BMIRecordRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BMIViewModel(application, repository) as T
}
