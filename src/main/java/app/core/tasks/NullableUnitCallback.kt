/*
 * Wraps a nullable no-argument callback as a Function0; a null callback makes invoke a no-op.
 */
package app.core.tasks

internal class NullableUnitCallback(private val callback: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
