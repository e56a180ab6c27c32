/*
 * Copies the launch extras into SugarAct's routed fields when ARouter injects it, one
 * getBooleanExtra or getIntExtra per field, keyed by the same names as its @Autowired annotations.
 * Each read passes the field's current value as the default, so an absent extra leaves false or -1
 * in place.
 */
package ai.healthtracker.android.sugar

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SugarAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is anything but a SugarAct.
        val substitute = target as SugarAct
        substitute.formNotification = target.getIntent().getBooleanExtra("FORM_NOTIFICATION_TAG", target.formNotification)
        substitute.navigateResult = target.getIntent().getBooleanExtra("KEY_BS_IS_NAVIGATE_RESULT", target.navigateResult)
        substitute.navigateHistoryList = target.getIntent().getBooleanExtra("KEY_BS_NAVIGATE_HISTORY_LIST", target.navigateHistoryList)
        substitute.historyId = target.getIntent().getIntExtra("KEY_BS_HISTORY_ID", target.historyId)
        substitute.newRecordWithHistoryId = target.getIntent().getIntExtra("KEY_BS_NEW_RECORD_WITH_HISTORY_ID", target.newRecordWithHistoryId)
        substitute.navigateNewRecord = target.getIntent().getBooleanExtra("KEY_BS_IS_NAVIGATE_NEW_RECORD", target.navigateNewRecord)
        substitute.navigateHistory = target.getIntent().getBooleanExtra("KEY_BS_NAVIGATE_HISTORY", target.navigateHistory)
    }
}
