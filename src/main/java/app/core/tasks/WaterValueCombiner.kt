/*
 * Builds a WaterValue from a value and a timestamp by passing both straight to its constructor.
 */
package app.core.tasks

public fun combineWaterValue(value: Int, timestamp: Long): WaterValue {
    val result = WaterValue(value, timestamp)
    return result
}
