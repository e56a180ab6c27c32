/*
 * Fills the profile header with an avatar chosen by sex code, gender and age lines, and the latest
 * recorded weight. Only the weight lookup runs on the IO dispatcher. The view updates after it
 * resume on the caller's context, so run must be started from the main thread.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.DataCore
import android.app.Activity
import app.core.tasks.getUserAge
import app.core.tasks.getUserSex
import app.extensions.getUserSexText
import app.health.utils.BmiUtils
import app.health.utils.formatOneDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layouts.ActionsBinding

class SetFragmentRefreshCoroutine(
    private val binding: ActionsBinding,
    private val hostActivity: Activity
) {
    suspend fun run() {
        val binding = binding
        val hostActivity = hostActivity
                val result:String
                // Sex code 1 picks the female image and 2 picks ic_photo_non. Any other value,
                // including unset codes, falls back to the male image.
                binding.iconImage.setImageResource(
                    when (getUserSex(hostActivity)) {
                        1 -> blood.heartrate.bloodsugar.blood.R.mipmap.ic_photo_female
                        2 -> blood.heartrate.bloodsugar.blood.R.mipmap.ic_photo_non
                        else -> blood.heartrate.bloodsugar.blood.R.mipmap.ic_photo_male
                    }
                )
                // This placeholder text is shown only when no weight is found.
                result = hostActivity.getString(blood.heartrate.bloodsugar.blood.R.string.value_empty)

                binding.subtitleText.setText(hostActivity.getString(blood.heartrate.bloodsugar.blood.R.string.gender) + ": " + hostActivity.getUserSexText(getUserSex(hostActivity)))
                binding.titleText.setText(hostActivity.getString(blood.heartrate.bloodsugar.blood.R.string.age) + ": " + getUserAge(hostActivity))
                val weight = withContext(Dispatchers.IO) {
                    // takeIf turns an empty result into null instead of letting get(0) throw. So
                    // weight is null both when there are no records and when the newest record has
                    // no weight.
                    DataCore.instance.getBmiRecordDao().getRecords(1).takeIf { it.isNotEmpty() }?.get(0)?.weight
                }
                if (weight == null) {
                    binding.detailText.setText(hostActivity.getString(blood.heartrate.bloodsugar.blood.R.string.weight) + ": " + result)
                    // Returning early leaves the weight line as the placeholder and skips the unit
                    // lookup.
                    return
                }
                // Unit 1 means pounds, and every other value is shown as kilograms.
                val unit = BmiUtils.getWeightUnit(hostActivity)
                val unitText = if (unit == 1) hostActivity.getString(blood.heartrate.bloodsugar.blood.R.string.lbs) else hostActivity.getString(blood.heartrate.bloodsugar.blood.R.string.kg)
                // stored weight is in kg; unit 1 shows it in lbs
                val resolvedWeight = if (unit == 1) weight / BmiUtils.KG_PER_LB else weight
                binding.detailText.setText(hostActivity.getString(blood.heartrate.bloodsugar.blood.R.string.weight) + ": " + formatOneDecimal(resolvedWeight) + " " + unitText)
    }
}
