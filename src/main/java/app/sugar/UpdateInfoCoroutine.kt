/*
 * Applies the same ruler-to-mmol/L conversion as saveInfoCoroutine, then overwrites the record
 * with the given id. It logs no analytics and emits nothing; updateRecord runs it on
 * Dispatchers.IO.
 */
package app.sugar

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import app.health.utils.getSugarUnitPreference

/**
 * Update Sugar info
 */
internal suspend fun updateInfoCoroutine(viewModel: SugarViewModel, value:Int, id: Int, status:Int, date:Long) {
    val newValue = if(getSugarUnitPreference(viewModel.app) == 0)
        value*viewModel.mgdlPerStep
    else {
        val mgdl = value * viewModel.mmolPerStep * 10 / 18
        mgdl / 10f
    }
    DataCore.getInstance().sugarDao.update(SugarBean(
        id = id,
        sugar = newValue,
        status = status,
        reportTime = date
    ))
}
