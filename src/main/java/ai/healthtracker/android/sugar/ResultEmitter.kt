/*
 * For each collected Int, logs the result page event and shows a result dialog on the SugarAct,
 * its callback carrying that id.
 */
package ai.healthtracker.android.sugar

import ai.healthtracker.android.base.core.AnalyticsTracker
import app.dialog2.ResultDialog
import kotlinx.coroutines.flow.FlowCollector

class ResultEmitter(private val act: SugarAct) : FlowCollector<Int> {
    override suspend fun emit(t: Int) {
        val beanId = t

        AnalyticsTracker.getInstance().logEvent("BS_COM_PAGE")
        ResultDialog(SugarActBeanCallback(act, beanId)).show(act.supportFragmentManager, "resultDlg")
    }
}
