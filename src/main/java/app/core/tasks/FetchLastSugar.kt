/*
 * Returns the first sugar record in the query's own order, or null when the DAO or result is
 * absent or empty.
 */
package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean

class FetchLastSugar(private val dataCore: DataCore){
    suspend operator fun invoke(): SugarBean? {
        dataCore.mDataBase.sugarDao()?.getAllSugar()?.let {
            return it.firstOrNull()
        }
        return  null
    }
}
