/*
 * When the dialog is dismissed, resets the ad flags and asks SugarAct to show the "bs" ad. The
 * block given to showAd clears isShowingAd, opens SugarResultAct with this beanId as the "beanId"
 * extra, and finishes SugarAct.
 */
package ai.healthtracker.android.sugar

import android.content.Intent
import app.dialog2.DialogListener
import app.core.tasks.AppContextHolder

class SugarActBeanCallback(private val act: SugarAct, private val beanId: Int) : DialogListener {
    override fun onStart() {
    }

    override fun onDismiss() {
        AppContextHolder.skipAd = false
        AppContextHolder.isShowingAd = true
        act.showAd("bs") {
            AppContextHolder.isShowingAd = false
            act.startActivity(Intent(act, SugarResultAct::class.java).apply {
                putExtra("beanId", beanId)
            })
            act.finish()
        }
    }

}
