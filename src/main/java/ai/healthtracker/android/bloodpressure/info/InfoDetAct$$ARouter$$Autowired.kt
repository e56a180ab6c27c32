/*
 * Copies the intent extras INFO_TYPE, INFO_DET_TYPE and FORM_NOTIFICATION_TAG into an InfoDetAct's
 * routed fields when ARouter injects it. Each field's current value is passed as the default, so a
 * missing extra leaves the field unchanged.
 */
package ai.healthtracker.android.bloodpressure.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InfoDetAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than an
        // InfoDetAct.
        val substitute = `object` as InfoDetAct
        substitute.infoType = substitute.intent.getIntExtra("INFO_TYPE", substitute.infoType)

        substitute.infoDetType = substitute.intent.getIntExtra("INFO_DET_TYPE", substitute.infoDetType)

        substitute.formNotificationTag = substitute.intent.getBooleanExtra("FORM_NOTIFICATION_TAG", substitute.formNotificationTag)
    }
}
