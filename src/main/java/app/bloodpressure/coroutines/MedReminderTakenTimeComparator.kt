package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.data.MedReminder
import java.util.Comparator

// Orders reminders with the latest taken time first
class MedReminderTakenTimeComparator : Comparator<MedReminder> {
    /**
     * The swapped arguments sort descending, so 200 comes before 100.
     */
    override fun compare(o1: MedReminder, o2: MedReminder): Int {
        return compareValues(o2.takenTime, o1.takenTime)
    }
}
