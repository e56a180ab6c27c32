/*
 * Sorts by ascending SugarBean reportTime; any other element type fails the cast with
 * ClassCastException.
 */
package app.sugar

import ai.healthtracker.android.base.core.data.SugarBean

class ReportTimeComparator<T> : Comparator<T> {

    override fun compare(oldValue: T, newValue: T): Int {
        return compareValues(
            (oldValue as SugarBean).reportTime,
            (newValue as SugarBean).reportTime
        )
    }
}
