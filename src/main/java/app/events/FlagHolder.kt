/*
 * Process-wide mutable flag, false until set, exposed to Java as a static field.
 */
package app.events

object FlagHolder {
    @JvmField
    var enabled: Boolean = false
}
