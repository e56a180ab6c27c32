package ai.healthtracker.android.bloodpressure.medicine

import app.medicine.MedicineData

/**
 * Key selectors for compareBy: order by hour first, and use minute to break ties.
 */
object AddMedicineJob {
    object HourMapper: (MedicineData) -> Int {
        override fun invoke(p1: MedicineData): Int {
            return p1.hour
        }

    }
    object MinuteMapper: (MedicineData) -> Int {
        override fun invoke(p1: MedicineData): Int {
            return p1.minute
        }

    }
}
