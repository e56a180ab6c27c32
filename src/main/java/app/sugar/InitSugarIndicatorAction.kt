/*
 * Drives the state label and range indicator of SugarResultAct from the view model's sugarBeans
 * flow while the screen is at least STARTED. Each STARTED cycle runs a fresh
 * SugarIndicatorCollectJob, which collects with upstream work on Dispatchers.IO and passes every
 * bean to SugarBeanCollector. For each bean, the collector sets a label and color from
 * classifySugar, then the indicator's thresholds, unit text and value.
 */
package app.sugar

import ai.healthtracker.android.base.core.data.SugarBean
import ai.healthtracker.android.sugar.SugarResultAct
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.health.utils.classifySugar
import app.health.utils.isFastingState
import app.health.utils.getSugarUnitValue
import app.health.utils.getSugarUnitPreference
import app.health.utils.roundToHalf

/**
 * 血糖指示器初始化动作
 * 收集血糖数据并进行状态判断和指示器展示
 */
class InitSugarIndicatorAction(
    private val act: SugarResultAct
) {
    /**
     * Suspends until the activity is destroyed, so it must run in its own coroutine.
     */
    suspend fun execute() {
        act.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SugarIndicatorCollectJob(act).execute()
        }
    }

    private class SugarIndicatorCollectJob(
        private val act: SugarResultAct
    ) {
        suspend fun execute() {
            act.viewModel.sugarBeans
                .flowOn(Dispatchers.IO)
                .collect(SugarBeanCollector(act))
        }

        private class SugarBeanCollector(
            private val act: SugarResultAct
        ) : FlowCollector<SugarBean> {
            override suspend fun emit(value: SugarBean) {
                handleSugarBean(value)
            }

            private suspend fun handleSugarBean(bean: SugarBean) {
                // Without a binding the whole bean is skipped, both label and indicator, and the
                // next emission tries again.
                val b = act.binding ?: return
                // Here classifySugar codes run 0 low, 1 normal, 2 high, 3 very high, which differs
                // from the level order of the statistics rows. Any other code leaves the previous
                // label and color in place.
                when (classifySugar(bean.sugar, bean.status)) {
                    0 -> {
                        b.sugarStateText.text = act.getString(R.string.low_blood_sugar)
                        b.sugarStateText.setTextColor(act.getColor(R.color.sugar_low))
                    }
                    1 -> {
                        b.sugarStateText.text = act.getString(R.string.normal_blood_sugar)
                        b.sugarStateText.setTextColor(act.getColor(R.color.sugar_normal))
                    }
                    2 -> {
                        b.sugarStateText.text = act.getString(R.string.high_blood_sugar)
                        b.sugarStateText.setTextColor(act.getColor(R.color.sugar_prediabetes))
                    }
                    3 -> {
                        b.sugarStateText.text = act.getString(R.string.very_high_blood_sugar)
                        b.sugarStateText.setTextColor(act.getColor(R.color.sugar_diabetes))
                    }
                }

                val indicator = b.sugarIndicator
                // Fasting readings use thresholds 4, 5.5 and 7, and other readings use 4, 7.8 and
                // 8.5. Both branches pass 15 as the second argument to updateValue.
                if (isFastingState(bean.status)) {
                    // Any unit preference other than 0 sends the thresholds and the reading
                    // through roundToHalf. Preference 0 uses them as written.
                    if (getSugarUnitPreference(act) != 0) {
                        val unitText = getSugarUnitValue(act)
                        indicator.setValues(
                            roundToHalf(4f),
                            roundToHalf(5.5f),
                            roundToHalf(7f),
                            unitText
                        )
                        indicator.updateValue(roundToHalf(bean.sugar), 15f)
                    } else {
                        val unitText = getSugarUnitValue(act)
                        indicator.setValues(4f, 5.5f, 7f, unitText)
                        indicator.updateValue(bean.sugar, 15f)
                    }
                } else {
                    if (getSugarUnitPreference(act) != 0) {
                        val unitText = getSugarUnitValue(act)
                        indicator.setValues(
                            roundToHalf(4f),
                            roundToHalf(7.8f),
                            roundToHalf(8.5f),
                            unitText
                        )
                        // Only this branch also passes 15 through roundToHalf; the fasting branch
                        // passes 15 unchanged.
                        indicator.updateValue(roundToHalf(bean.sugar), roundToHalf(15f))
                    } else {
                        val unitText = getSugarUnitValue(act)
                        indicator.setValues(4f, 7.8f, 8.5f, unitText)
                        indicator.updateValue(bean.sugar, 15f)
                    }
                }
            }
        }
    }
}
