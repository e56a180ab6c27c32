/*
 * Keeps the list of reminders that is shown, plus LiveData signals for the screen. scanReminder
 * loads the list from DataCore, reminderChanged and checkReminder save to it, and delReminder
 * deletes from it. Each runs in a viewModelScope coroutine and ends by posting selectedIndex. Each
 * LiveData field is the same object as its mutable counterpart. pendingReminder holds the reminder
 * being edited until reminderChanged saves it.
 */
package app.reminder

import ai.healthtracker.android.base.core.AnalyticsTracker
import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.ReminderBean
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.utils.isNotificationAllowed
import kotlinx.coroutines.launch

class ReminderModel : ViewModel() {

    val reminders = ArrayList<ReminderBean>()
    val selectedIndex = MutableLiveData<Int>()
    val selectedIndexLiveData = selectedIndex

    val openState = MutableLiveData<Boolean>()
    val openStateLiveData = openState

    val changeIndex = MutableLiveData<Int>()
    val changeIndexLiveData = changeIndex

    val toastState = MutableLiveData<Boolean>()
    val toastStateLiveData = toastState

    var pendingReminder: ReminderBean? = null

    /**
     * index is -1 when curRem is new and gets appended; otherwise it is the bean's position, for
     * example 2. A bean turned on without notification permission stays closed, and its index is
     * posted to changeIndex instead.
     */
    fun reminderChanged(context: Context, curRem: ReminderBean, bOpen: Boolean) {
        viewModelScope.launch {
            var index = -1
            if (!reminders.contains(curRem)) {
                reminders.add(curRem)
            } else {
                index = reminders.indexOf(curRem)
            }
            if (bOpen) {
                if (isNotificationAllowed(context)) {
                    curRem.isOpen = true
                } else {
                    changeIndex.setValue(index)
                }
            } else {
                curRem.isOpen = false
            }
            if (curRem.id != 0) {
                curRem.isModify = true
            }
            // A default reminder that ends up closed is marked as coming from the user, so the
            // next scanReminder no longer resets its open state.
            if (curRem.isDefault && !curRem.isOpen) {
                curRem.isFromUser = true
            }
            DataCore.instanceLazy.value.saveReminder(curRem)
            selectedIndex.setValue(index)
            pendingReminder = null
        }
    }

    /**
     * Each load reopens or closes every default reminder the user hasn't touched, following the
     * current notification permission.
     */
    fun scanReminder(context: Context) {
        viewModelScope.launch {
            reminders.clear()
            DataCore.instanceLazy.value.loadReminders()?.let {
                it.filter { reminder ->
                    reminder.isDefault && reminder.isFromUser.not()
                }.forEach { reminder ->
                    reminder.isOpen = isNotificationAllowed(context = context)
                }
                reminders.addAll(it)
            }
            selectedIndex.setValue(-1)
        }
    }

    /**
     * The reminder is deleted from storage first, then removed from the list.
     */
    fun delReminder(bean: ReminderBean) {
        viewModelScope.launch {
            DataCore.instanceLazy.value.deleteReminder(bean)
            reminders.remove(bean)
            selectedIndex.setValue(-1)
        }
    }

    /**
     * An index of -1 means a reminder was just added, so the last one is opened; with 5 reminders
     * that is position 4. An empty list gives -1, which fails the range check, and nothing is
     * saved.
     */
    fun checkReminder(index: Int) {
        viewModelScope.launch {
            if (index == -1) { // added;
                AnalyticsTracker.instanceLazy.value.log("REM_ADD_SUC")
            }
            (if (index != -1) index else reminders.size - 1)
                .takeIf { it in 0..<reminders.size }?.let { cur ->
                    var bean = reminders[cur]
                    bean.isOpen = true
                    DataCore.instanceLazy.value.saveReminder(bean)
                    selectedIndex.setValue(index)
                }
        }
    }

}
