/*
 * Creates BloodPressureViewModel instances for ViewModelProvider and passes each one the
 * repository given to this factory.
 */
package app.bloodpressure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import repository.BloodPressureRepository

class BloodPressureViewModelFactory(
    private val database: BloodPressureRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Extras are ignored; creation only needs the repository given to the constructor.
        return create(modelClass)
    }
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for BloodPressureViewModel or any supertype of it, such as
        // ViewModel, so the unchecked cast below succeeds; any other class gets
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(BloodPressureViewModel::class.java)) {
            return BloodPressureViewModel(database) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
