package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BloodPressureRecord

class FetchLastPress(private val dataCore: DataCore){
    suspend operator fun invoke(): BloodPressureRecord? {
        // Returns null when the DAO or its record list is null.
        dataCore.mDataBase.bloodPressureDao()?.getAllRecords()?.let {
            // The query keeps the table order, so the latest is picked by its time.
            return it.maxByOrNull { record -> record.timestamp }
        }
        return  null
    }
}
