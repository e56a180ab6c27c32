/*
 * Save outcomes: loading, the saved row's id, or a failure message.
 */
package app.weight.model

sealed class ActionState {
    data object Load : ActionState()
    data class Success(val id: Int) : ActionState()
    data class Fail(val message: String) : ActionState()
}
