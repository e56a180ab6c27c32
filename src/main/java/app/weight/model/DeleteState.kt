package app.weight.model

/**
 * One-off outcome of a delete.
 */
sealed class DeleteState {
    data object Success : DeleteState()
    data class Fail(val message: String) : DeleteState()
}
