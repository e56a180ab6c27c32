package ai.healthtracker.android.weight

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** What ARouter's processor generates for BMIActivity's @Autowired field. */
class `BMIActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BMIActivity
        // A missing extra keeps the field's default of 0, the BMI screen.
        substitute.startFrom = substitute.intent.getIntExtra("KEY_BMI_START_FROM", substitute.startFrom)
    }
}
