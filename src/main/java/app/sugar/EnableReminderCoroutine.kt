package app.sugar

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.ReminderCore
import android.content.Context

/**
 * Turns the reminder on and saves it through changeReminder. The change runs in
 * viewModelScope and is not awaited, so this returns before it finishes.
 */
suspend fun enableReminderCoroutine(viewModel: SugarResultViewModel, context: Context) {
        AnalyticsTracker.instance.logEvent("BS_REM_SUC")
        // Uses the reminder already shown if there is one; otherwise loads the stored one.
        val reminderBean = (viewModel.reminderLiveData.value ?: ReminderCore.instance.getDefSugar(context))
        reminderBean.isOpen = true
        viewModel.changeReminder(false, reminderBean, context)
    }
