/*
 * Pairs a view model class with the lambda that builds it from creation extras.
 */
package app.viewmodel.initializer

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val factory: (CreationExtras) -> T
)
