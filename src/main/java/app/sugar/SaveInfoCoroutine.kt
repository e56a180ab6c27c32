/*
 * Converts a ruler position to mmol/L, logs analytics events, stores a new record off the main
 * thread and emits its id on the view model's updates flow. SugarViewModel.insertRecord launches
 * it.
 */
package app.sugar

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.SugarBean
import app.health.utils.getSugarStateName
import app.health.utils.getSugarUnitPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Save Sugar info
 */
internal suspend fun saveInfoCoroutine(viewModel: SugarViewModel, value:Int, isDateTimeChanged:Boolean, status:Int, date:Long) {
    // Unit 0: 45 steps × 0.10 = 4.5. Otherwise each step is 0.5 mg/dL: 162 × 0.5 = 81, then × 10 /
    // 18 = 45, then / 10 = 4.5.
    val newValue = if(getSugarUnitPreference(viewModel.app) == 0) {
        value * viewModel.mgdlPerStep
    } else {
        val mgdl = value * viewModel.mmolPerStep * 10 / 18
        mgdl / 10f
    }
    if( newValue != viewModel.thresholdMmol ) {
        AnalyticsTracker.getInstance().logEvent("BS_DATA")
    }
    if( isDateTimeChanged ) {
        AnalyticsTracker.getInstance().logEvent("BS_DATE")
    }
    AnalyticsTracker.getInstance().logEvent("BS_STATUS", getSugarStateName(viewModel.app, status))
    val bean = SugarBean(
        id = 0,
        sugar = newValue,
        status = status,
        reportTime = date
    )
    val dataCore = DataCore.getInstance()
    val insertedId = withContext(Dispatchers.IO) {
        dataCore.sugarDao.saveSugar(bean)
    }.toLong().toInt()
    // The flow has no replay, so the id is lost if nothing is collecting.
    viewModel.updates.emit(insertedId)
}
