/*
 * Supplies two function objects that read a MedicineData's hour and minute, used as sort keys to
 * order reminders by time.
 */
package ai.healthtracker.android.bloodpressure.medicine

import app.medicine.MedicineData

object AddMedicineJob {
    object HourMapper: (MedicineData) -> Int {
        override fun invoke(medicine: MedicineData): Int {
            return medicine.hour
        }

    }
    object MinuteMapper: (MedicineData) -> Int {
        override fun invoke(medicine: MedicineData): Int {
            return medicine.minute
        }

    }
}
