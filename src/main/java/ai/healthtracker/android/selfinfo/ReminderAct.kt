/*
 * Runs the reminder list screen by wiring a ReminderModel's LiveData to the list adapter, a select
 * dialog and a notification-permission launcher. The model sends a selected index that redraws one
 * row or all rows, and an open state that scrolls the held view back to the top. It also sends a
 * change index that requests the notification permission and schedules monitor work, and a toast
 * state that shows the select dialog. When the permission is granted, the returned request code
 * goes back to the model's checkReminder.
 */
package ai.healthtracker.android.selfinfo

import ai.healthtracker.android.base.activity.BaseActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Route
import databinding.ListBindingBase
import app.reminder.ReminderAdapter
import app.reminder.ReminderModel
import app.reminder.ReminderScrollListener
import app.reminder.ReminderSelectDialog
import app.reminder.SelectViewAction
import app.reminder.SwipeRevealCallback
import app.core.tasks.NotificationPermissionContract
import app.core.tasks.WorkScheduler
import app.health.utils.dpToPx

@Route(path = "/set/reminder")
class ReminderAct : BaseActivity() {
    val tag = "ReminderAct"
    /**
     * Tag under which each select dialog fragment is shown.
     */
    val fragmentTag = "SelectTag"
    lateinit var mModel: ReminderModel
    lateinit var mBinding: ListBindingBase
    /**
     * Observers are registered before this is built, so they skip redraws while it is null.
     */
    var adapter: ReminderAdapter? = null
    /**
     * Assigned last in onCreate, so a change index arriving while it is null launches nothing.
     */
    var resultLauncher: ActivityResultLauncher<Int>? = null

    var scrollView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.act_reminder
        )
        mModel = ViewModelProvider(this).get(
            ReminderModel::class.java
        )
        AnalyticsTracker.getInstance().logEvent("REM_PAGE")

        mBinding.toolbar.backBtn.setOnClickListener { super.onBackPressed() }
        // A new reminder is made in the select dialog, which starts from no pending reminder.
        mBinding.setItem {
            mModel.pendingReminder = null
            mModel.toastState.setValue(true)
        }

        mModel.selectedIndexLiveData.observe(this) {
            if (adapter != null) {
                // -1 means every row, so the whole list is redrawn; any other value is one row's
                // position.
                if (it == -1) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemChanged(it!!)
                }
            }
        }

        mModel.openStateLiveData.observe(this) {
            scrollView?.scrollTo(0, 0)
        }

        mModel.changeIndexLiveData.observe(this) {
            // The row index is the contract's input and comes back as the request code.
            resultLauncher?.launch(it)
            WorkScheduler.scheduleMonitorWork(this, ReminderAct::class.java, 2)
        }
        mModel.toastStateLiveData.observe(this) {
            val dialog = ReminderSelectDialog()
            dialog.show(supportFragmentManager, fragmentTag)
        }

        adapter = ReminderAdapter(this, mModel)
        mBinding.list.setAdapter(adapter)
        mBinding.list.addOnScrollListener(ReminderScrollListener(this))
        ItemTouchHelper(
            SwipeRevealCallback(
                maxScrollX = dpToPx(60f).toInt(),
                onItemScrolled = SelectViewAction(this)
            )
        ).attachToRecyclerView(mBinding.list)

        mModel.scanReminder(applicationContext)

        // Registered within onCreate, because the Activity Result API needs registration before
        // the activity is started.
        resultLauncher =
            registerForActivityResult(NotificationPermissionContract(this)) {
                // The request code is the row whose opening waited for the permission.
                if (it.granted) mModel.checkReminder(it.requestCode)
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
