/*
 * Pairs a request code with whether notifications were allowed. Equality and hashing use both
 * fields.
 */
package app.core.tasks

class PermissionResult(val requestCode: Int, val granted: Boolean) {
    override fun toString() = "PermissionResult(reqCode=$requestCode, result=$granted)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionResult) return false
        if (requestCode != other.requestCode) return false
        return granted == other.granted
    }

    override fun hashCode(): Int = 31 * requestCode + (if (granted) 1 else 0)
}
