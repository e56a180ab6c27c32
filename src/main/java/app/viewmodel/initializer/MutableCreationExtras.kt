/*
 * Starts with a copy of every entry of the given extras, empty by default.
 */
package app.viewmodel.initializer

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        this.extras.putAll(initialExtras.extras)
    }
}
