/*
 * One sugar reading: its float value, an integer tag and a Long record time.
 */
package app.sugar

data class SugarValue(
    val value: Float,
    val tag: Int,
    val recordTime: Long,
)
