/*
 * Holds one water amount with its timestamp. Two values are equal only when both fields match, and
 * hashCode combines both fields.
 */
package app.core.tasks

class WaterValue(val value: Int, val timestamp: Long) {
    override fun toString() = "WaterValue(value=$value, timestamp=$timestamp)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaterValue) return false
        if (value != other.value) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int = 31 * value + timestamp.hashCode()
}
