/*
 * Hosts the blood sugar screens in one container and swaps record, history and history-list
 * fragments as the view model's page state changes. onCreate fills the routing fields from the
 * Intent, wires observers, then picks a start screen from those fields. A new bean id opens
 * SugarResultAct and closes this activity, while ints on resultFlow, collected only while started,
 * show the result dialog.
 */
package ai.healthtracker.android.sugar

import ai.healthtracker.android.base.activity.AdActivity
import ai.healthtracker.android.base.core.AnalyticsTracker
import app.core.tasks.AppContextHolder
import app.binding.AbstractFrameLayoutBinding
import app.dispatch.ExitConfirmDialog2
import app.dialog2.ResultDialog
import app.health.utils.BloodSugarUsedFlagJob
import app.sugar.goResultBlock
import app.sugar.initBlock
import app.sugar.SugarHistoryFragment
import app.sugar.SugarHistoryListFragment
import app.sugar.SugarRecordFragment
import app.sugar.SugarViewModel
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import blood.heartrate.bloodsugar.blood.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Route(path = "/sugar/main")
class SugarAct : AdActivity() {
    /**
     * Routing flags filled from the launch Intent by ARouter.inject in onCreate; each stays false
     * when its extra is absent.
     */
    @Autowired(name = "FORM_NOTIFICATION_TAG")
    @JvmField
    var formNotification = false
    @Autowired(name = "KEY_BS_IS_NAVIGATE_RESULT")
    @JvmField
    var navigateResult = false
    @Autowired(name = "KEY_BS_NAVIGATE_HISTORY_LIST")
    @JvmField
    var navigateHistoryList = false
    @Autowired(name = "KEY_BS_IS_NAVIGATE_NEW_RECORD")
    @JvmField
    var navigateNewRecord = false
    @Autowired(name = "KEY_BS_NAVIGATE_HISTORY")
    @JvmField
    var navigateHistory = false
    lateinit var mModel: SugarViewModel

    /**
     * Built once on first access, with its exit action bound to this activity.
     */
    private val exitDialog by lazy {
        val dlg = ExitConfirmDialog2()
        dlg.onExit = SugarActStartAction(dlg, this@SugarAct)
        dlg
    }

    /**
     * -1 means no id was passed; onCreate acts only on values of 0 or more.
     */
    @Autowired(name = "KEY_BS_HISTORY_ID")
    @JvmField
    var historyId = -1
    @Autowired(name = "KEY_BS_NEW_RECORD_WITH_HISTORY_ID")
    @JvmField
    var newRecordWithHistoryId = -1

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.currentTimeMillis()
        val activities = ActivityStack.elements
        // Leaves this activity as the only entry in ActivityStack.elements.
        activities.clear()
        activities.add(this)
        // Runs in its own scope on the IO dispatcher, not tied to this activity's lifecycle, so it
        // keeps going after the activity is destroyed.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { BloodSugarUsedFlagJob(this@SugarAct).run() }
        val binding: AbstractFrameLayoutBinding = DataBindingUtil.setContentView(this, R.layout.act_sugar)
        // Must come before the routing fields are read below, or they would still hold their
        // defaults.
        ARouter.getInstance().inject(this)
        mModel = ViewModelProvider(this)[SugarViewModel::class.java]
        // 0 shows the record fragment, the two history states replace the container, and the
        // result state shows the dialog instead of a fragment; any other value changes nothing.
        mModel.pageState.observe(this) { state: Int? ->
            if (state == 0) {
                supportFragmentManager!!.beginTransaction()
                    .replace(R.id.fl_sugar, SugarRecordFragment())
                    .commit()
            } else if (state == mModel.historyState) {
                supportFragmentManager!!.beginTransaction()
                    .replace(R.id.fl_sugar, SugarHistoryFragment())
                    .commit()
            } else if (state == mModel.historyListState) {
                supportFragmentManager!!.beginTransaction()
                    .replace(R.id.fl_sugar, SugarHistoryListFragment())
                    .commit()
            } else if (state == mModel.resultState) {
                AnalyticsTracker.getInstance().logEvent("BS_COM_PAGE")
                ResultDialog(SugarActRatingCallback(this))
                    .show(supportFragmentManager, "resultDlg")
            }
        }
        // Opens SugarResultAct for the id, then sets the next screen to the history list if the
        // change came from the record page, clearing that flag, or to history otherwise, and
        // closes this activity. A null id throws at the !! below.
        mModel.beanId.observe(this) { beanId: Int? ->
            val intent = Intent(this@SugarAct, SugarResultAct::class.java)
            intent.putExtra("beanId", beanId!!)
            startActivity(intent)
            if (mModel.fromRecordPage) {
                mModel.fromRecordPage = false
                mModel.navigationState.value = mModel.historyListState
            } else {
                mModel.navigationState.value = mModel.historyState
            }
            finish()
        }
        // Only the first matching flag is acted on: navigateResult true with historyId -1 does
        // nothing at all, not even initBlock, because the later branches are skipped.
        if (navigateHistoryList) {
            mModel.navigationState.value = mModel.historyListState
        } else if (navigateNewRecord) {
            mModel.navigationState.value = 0
        } else if (navigateResult) {
            if (historyId >= 0) {
                val finalHistoryId = historyId
                mModel.viewModelScope.launch { goResultBlock(finalHistoryId, mModel) }
            }
        } else if (newRecordWithHistoryId >= 0) {
            // Passes the id as the HISTORY_ID argument and shows the record fragment directly,
            // without setting a page state.
            val f = SugarRecordFragment()
            val bundle = Bundle()
            bundle.putInt("HISTORY_ID", newRecordWithHistoryId)
            f.arguments = bundle
            supportFragmentManager!!.beginTransaction()
                .replace(R.id.fl_sugar, f)
                .commit()
        } else if (!navigateHistory) {
            mModel.viewModelScope.launch { initBlock(mModel) }
        }
        lifecycleScope.launch {
            // whenStarted suspends collection whenever the activity drops below STARTED, so result
            // dialogs appear only while it is started.
            whenStarted { mModel.resultFlow.collect(ResultEmitter(this@SugarAct)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppContextHolder.sugarPageActive = false
    }

    override fun onResume() {
        super.onResume()
        System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        System.currentTimeMillis()
    }

    companion object {
        /** Shows the record page for a new reading. */
        fun navigateNewRecord(act: SugarAct) {
            // Needs mModel, so it throws UninitializedPropertyAccessException if called before
            // onCreate has run.
            act.mModel.navigationState.value = 0
        }
    }
}
