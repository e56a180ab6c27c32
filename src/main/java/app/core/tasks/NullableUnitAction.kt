/*
 * Adapts an optional no-argument callback to a Function0; invoking with a null callback does
 * nothing.
 */
package app.core.tasks

internal class NullableUnitAction(private val callback: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
