/*
 * Builds WaterViewModel instances that hold the given DataHolder. The extras overload ignores its
 * extras and delegates to the class-only create.
 */
package app.water

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.util2.DataHolder

class WaterViewModelFactory(private val repository: DataHolder) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that WaterViewModel can be assigned to passes this check, ViewModel included;
        // every other class throws.
        if (modelClass.isAssignableFrom(WaterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WaterViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
