/*
 * Sets up the sugar ruler for the unit stored in preferences, where 0 means mmol. It sets the unit
 * switch, the ruler range and the unit label. Then it jumps the ruler to the index for the current
 * value, or to the view model's default for that unit when the value is negative.
 */
package app.sugar

import android.app.Activity
import app.health.utils.getSugarUnitPreference
import app.health.utils.roundToHalf
import blood.heartrate.bloodsugar.blood.R
import kotlin.math.roundToInt

class UnitSwitchCoroutine(
    private val activity: Activity,
    private val fragment: SugarRecordFragment
) {

    suspend fun run() {
        val isMmolUnit = getSugarUnitPreference(activity) == 0
        fragment.binding.unitSwitch.isChecked = isMmolUnit
        if (isMmolUnit) {
            fragment.binding.ruler.setMinMaxValue(0, fragment.requestCode)
            fragment.binding.dateTv.setText(R.string.sugar_mm_unit)
            val sugarValueMmol = if (fragment.sugarValue >= 0f) {
                fragment.sugarValue
            } else {
                fragment.viewModel.mmolDefault
            }
            // 先计算索引，然后直接滚动到该位置
            val targetIndex = (sugarValueMmol / fragment.viewModel.mmolStep).roundToInt()
            fragment.binding.ruler.selectValueDirect(targetIndex)
        } else {
            fragment.binding.ruler.setMinMaxValue(0, fragment.rangeLimit)
            fragment.binding.dateTv.setText(R.string.sugar_mg_unit)
            val sugarValueMg = if (fragment.sugarValue >= 0f) {
                roundToHalf(fragment.sugarValue)
            } else {
                fragment.viewModel.mgDefault
            }
            // 先计算索引，然后直接滚动到该位置
            val targetIndex = (sugarValueMg / fragment.viewModel.mgStep).roundToInt()
            fragment.binding.ruler.selectValueDirect(targetIndex)


        }
    }
}
