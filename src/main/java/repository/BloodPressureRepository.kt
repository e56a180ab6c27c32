package repository

import ai.healthtracker.android.base.core.data.BloodPressureDao
import ai.healthtracker.android.base.core.data.BloodPressureRecord

/** The blood pressure readings, as the blood pressure screens read and write them. */
class BloodPressureRepository(val dao: BloodPressureDao) {
    fun loadRecordsAfter(tagId: Int, fromTime: Long): List<BloodPressureRecord> {
        // Tag 5 reads records regardless of their tag
        return if (tagId == 5) {
            dao.getRecordAfterDate(fromTime)
        } else {
            dao.getRecordByTagAfterDate(tagId, fromTime)
        }
    }
}
