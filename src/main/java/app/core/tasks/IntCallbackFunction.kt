/*
 * Adapts an optional Int callback to a no-argument function that passes 0; a null callback does
 * nothing.
 */
package app.core.tasks

internal class IntCallbackFunction(
    private val callback: ((Int) -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke(0)
    }
}
