package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BloodPressureRecord

class FetchLastPress(private val dataCore: DataCore){
    suspend operator fun invoke(): BloodPressureRecord? {
        // Returns null when the DAO or its record list is null.
        dataCore.mDataBase.bloodPressureDao()?.getAllRecords()?.let {
            return it.firstOrNull()
        }
        return  null
    }
}
