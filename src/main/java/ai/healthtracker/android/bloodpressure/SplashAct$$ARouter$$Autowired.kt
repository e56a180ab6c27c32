/*
 * Reads the "HOT_START" boolean extra from the activity's launching intent into
 * SplashAct.hotStart, and keeps the field's current value when the extra is absent; ARouter calls
 * inject with the activity as the target.
 */
package ai.healthtracker.android.bloodpressure

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SplashAct$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ai.healthtracker.android.bloodpressure.SplashAct
    substitute.hotStart = substitute.intent.getBooleanExtra("HOT_START", substitute.hotStart)
  }
}
