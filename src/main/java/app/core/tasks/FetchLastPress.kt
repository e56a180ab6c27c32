package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BloodPressureRecord
import jg.q_2

class FetchLastPress(private val dataCore: DataCore){
    suspend operator fun invoke(): BloodPressureRecord? {
        // Returns null when the DAO or its record list is null.
        dataCore.mDataBase.bloodPressureDao()?.getAllRecords()?.let {
            return q_2.C0(it)
        }
        return  null
    }
}
