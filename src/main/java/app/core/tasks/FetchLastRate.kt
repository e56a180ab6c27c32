package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.HeartRate
import jg.q_2

class FetchLastRate(private val dataCore: DataCore){
    suspend operator fun invoke(): HeartRate? {
        // Returns null when the DAO or its rate list is null.
        dataCore.mDataBase.bloodDao()?.getAllRate()?.let {
            return q_2.C0(it)
        }
        return  null
    }
}
