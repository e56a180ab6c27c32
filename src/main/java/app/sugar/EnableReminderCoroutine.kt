package app.sugar

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.ReminderCore
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Turns the reminder on and saves it through ChangeReminderContinuation. The change runs in
 * viewModelScope and is not awaited, so this returns before it finishes.
 */
suspend fun enableReminderCoroutine(viewModel: SugarResultViewModel, context: Context) {
        AnalyticsTracker.Companion.getInstance().logEvent("BS_REM_SUC")
        // Uses the reminder already shown if there is one; otherwise loads the stored one.
        val reminderBean = (viewModel.reminderLiveData.value ?: ReminderCore.Companion.getInstance().getReminder(context))
        reminderBean.isOpen = true
        viewModel.viewModelScope.launch(
            block = ChangeReminderContinuation(
                false,
                reminderBean,
                viewModel,
                context,
                null
            )
        )
    }
