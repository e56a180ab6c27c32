/*
 * Copies the launch intent's extras into BloodPressureActivity's annotated fields, one key per
 * field, matching the names in its @Autowired annotations. Each read passes the field's present
 * value as the default, so a missing extra leaves the initializer value in place. The copy runs
 * when the activity's onCreate calls ARouter.getInstance().inject.
 */
package ai.healthtracker.android.bloodpressure.record

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BloodPressureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Any object other than a BloodPressureActivity makes the cast below throw ClassCastException.
     */
    override fun inject(`object`: Any?) {
        ARouter.getInstance()
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = `object` as BloodPressureActivity
        substitute.formNotification =
            substitute.intent.getBooleanExtra("FORM_NOTIFICATION_TAG", substitute.formNotification)
        substitute.navigateResult = substitute.intent.getBooleanExtra(
            "KEY_BP_IS_NAVIGATE_RESULT",
            substitute.navigateResult
        )
        substitute.navigateHistory = substitute.intent.getBooleanExtra(
            "KEY_BP_IS_NAVIGATE_HISTORY",
            substitute.navigateHistory
        )
        substitute.recordId = substitute.intent.getIntExtra(
            "KEY_BP_RECORD_ID",
            substitute.recordId
        )
        substitute.navigateNewRecord = substitute.intent.getBooleanExtra(
            "KEY_BP_NAVIGATE_NEW_RECORD",
            substitute.navigateNewRecord
        )
    }
}
