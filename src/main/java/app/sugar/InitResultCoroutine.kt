/*
 * Loads one sugar record by id on the IO dispatcher, then publishes its status class, a range
 * label, the record and the unit into the view model's LiveData, and finally publishes the default
 * sugar reminder. The LiveData writes use setValue, so the caller's coroutine must run on the main
 * thread. The reminder step runs even when no record is found.
 */
package app.sugar

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.ReminderCore
import android.content.Context
import app.core.tasks.SugarByIdLoader
import app.health.utils.PermissionUtils
import app.health.utils.classifySugar
import app.health.utils.formatOneDecimal
import app.health.utils.getSugarUnitValue
import app.health.utils.isFastingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initResultCoroutine(viewModel: SugarResultViewModel, recordId: Int, context: Context) {
        val sugarData = withContext(Dispatchers.IO) { SugarByIdLoader(DataCore.getInstance(), recordId)() }
        if (sugarData != null) {
            viewModel.statusLiveData.setValue(classifySugar(sugarData.sugar, sugarData.status))
            val sugarValue = sugarData.sugar
            val isFasting = isFastingState(sugarData.status)
            // Fasting readings use tighter limits than non-fasting ones
            val lowLimit = if (isFasting) 5.5f else 7.8f
            val highLimit = if (isFasting) 7.0f else 8.5f

            // The reading is placed in one of four bands built from the limits above. For example,
            // a fasting 6.2 is below 7.0 but at least 5.5, so it gets the 5.5 to 7.0 band, while
            // 3.9 always gets the lowest band.
            val rangeValue = if (sugarValue >= highLimit) {
                "≥ ${formatOneDecimal(highLimit)}"
            } else if (sugarValue >= lowLimit) {
                "${formatOneDecimal(lowLimit)}~${formatOneDecimal(highLimit)}"
            } else if (sugarValue >= 4.0f) {
                "${formatOneDecimal(4.0f)}~${formatOneDecimal(lowLimit)}"
            } else {
                "< ${formatOneDecimal(4.0f)}"
            }
            viewModel.rangeLiveData.setValue(rangeValue)
            viewModel.sugarLiveData.setValue(sugarData)
            viewModel.unitLiveData.setValue(getSugarUnitValue(context))
        }
        val reminderBean = ReminderCore.instance.getDefSugar(context)
        // A reminder the user never set follows whether notifications are currently allowed.
        if (!reminderBean.isFromUser) {
            reminderBean.isOpen = PermissionUtils.isNotificationAllowed(context)
        }
        // Logged only when the reminder ends up off and notifications are blocked.
        if (!reminderBean.isOpen && !PermissionUtils.isNotificationAllowed(context)) {
            AnalyticsTracker.instance.logEvent("BS_REM_OFF")
        }
        viewModel.reminderLiveData.setValue(reminderBean)
    }
