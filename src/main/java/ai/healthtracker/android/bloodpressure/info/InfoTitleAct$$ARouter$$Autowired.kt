/*
 * Copies the INFO_TYPE and IS_NEED_BACK_HOME intent extras into an InfoTitleAct when ARouter
 * injects it. A missing extra keeps the field's existing value, because that value is the fallback
 * passed to getIntExtra and getBooleanExtra.
 */
package ai.healthtracker.android.bloodpressure.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InfoTitleAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A ClassCastException results if the injected object is not an InfoTitleAct.
        val substitute = `object` as InfoTitleAct
        substitute.infoType = substitute.intent.getIntExtra("INFO_TYPE", substitute.infoType)

        substitute.needBackHome = substitute.intent.getBooleanExtra("IS_NEED_BACK_HOME", substitute.needBackHome)
    }
}
