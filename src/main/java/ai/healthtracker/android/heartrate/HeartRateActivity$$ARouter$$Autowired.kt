/*
 * ARouter injector for HeartRateActivity: inject casts the target, then copies the IS_GO_GUIDE and
 * IS_FROM_HOME intent extras into its fields, and a field keeps its current value when its extra
 * is absent.
 */
package ai.healthtracker.android.heartrate

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HeartRateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        ARouter.getInstance()
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target of any other type fails this cast with ClassCastException.
        val substitute = target as HeartRateActivity
        substitute.isGoGuide = substitute.intent.getBooleanExtra(
            "IS_GO_GUIDE", substitute.isGoGuide
        )
        substitute.isFromHome = substitute.intent.getBooleanExtra(
            "IS_FROM_HOME", substitute.isFromHome
        )
    }
}
