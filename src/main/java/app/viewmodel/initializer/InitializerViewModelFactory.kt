/*
 * Builds view models from a fixed list of initializers, matching by exact class equality. A
 * request for a subclass or supertype of a registered class finds no match and throws.
 */
package app.viewmodel.initializer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNCHECKED_CAST")
class InitializerViewModelFactory(private vararg val initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer is invoked; the last one decides the result
        var viewModel: T? = null
        for (initializer in initializers) {
            if (modelClass == initializer.viewModelClass) {
                viewModel = initializer.factory.invoke(extras) as? T
            }
        }
        // An empty initializer list always ends here.
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }

    /**
     * The overload without extras always throws, so this factory works only with providers that
     * pass CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported." +
                    "  This Factory requires `CreationExtras` to be passed into `create` method."
        )
}
