/*
 * Sorts records by recordTime, oldest first. Both arguments must be BloodPressureData, or the cast
 * throws.
 */
package app.chart

import app.bloodpressure.BloodPressureData

internal class RecordSortComparator<T> : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as BloodPressureData).recordTime,
            (o2 as BloodPressureData).recordTime
        )
    }
}
