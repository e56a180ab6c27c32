/*
 * A no-argument action that dismisses the exit dialog and shows the "bs" ad. In the ad block, when
 * act.formNotification is true it routes to "/main/main" and finishes SugarAct; otherwise it calls
 * SugarAct.navigateNewRecord.
 */
package ai.healthtracker.android.sugar

import app.dispatch.ExitConfirmDialog2
import com.alibaba.android.arouter.launcher.ARouter

class SugarActStartAction(private val bingif: ExitConfirmDialog2, private val act: SugarAct) :
    () -> Unit {
    override fun invoke() {
        bingif.dismissSafely()
        act.showAd("bs") {
            if (act.formNotification) {
                // 跳转首页
                ARouter.getInstance().build("/main/main")
                    .navigation()
                act.finish()
            } else {
                SugarAct.navigateNewRecord(act)
            }
        }
    }
}
