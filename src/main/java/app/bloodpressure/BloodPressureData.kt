/*
 * Holds one blood pressure reading; toString prints recordTime, read as epoch milliseconds through
 * Date, as a formatted timestamp via DateFormats instead of a raw number.
 */
package app.bloodpressure

import app.health.utils.DateFormats
import java.util.Date

data class BloodPressureData(
	val systolic: Int,
	val diastolic: Int,
	val tag: Int,
	val recordTime: Long,
) {
	override fun toString(): String {
		val builder = StringBuilder()
		builder.append("BPData(systolic=").append(systolic)
			.append(", diastolic=").append(diastolic)
			.append(", tag=").append(tag)
			.append(", recordTime=")
		builder.append(DateFormats.formatTimestamp(Date(recordTime)))
		return builder.toString()
	}
}
