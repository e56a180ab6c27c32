package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.HeartRate

class FetchLastRate(private val dataCore: DataCore){
    suspend operator fun invoke(): HeartRate? {
        // Returns null when the DAO or its rate list is null.
        dataCore.mDataBase.bloodDao()?.getAllRate()?.let {
            // The query keeps the table order, so the latest is picked by its time.
            return it.maxByOrNull { record -> record.reportTime }
        }
        return  null
    }
}
