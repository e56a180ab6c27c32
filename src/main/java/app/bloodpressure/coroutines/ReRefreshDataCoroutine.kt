/*
 * Refreshes the home screen's summary cards from the latest stored health data. Each section reads
 * one kind of record, writes display text into the item that getHistoryItem returns for its index,
 * and then posts that index to mutableResult on the main thread so observers can redraw that slot.
 * Sections run one after another in a fixed order. A section is skipped when its record is missing
 * or its item has an unexpected type. The weight and medication reads run on the caller's
 * dispatcher rather than inside an IO block.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.core.DataCore
import android.content.Context
import android.util.Log
import app.clicks.HomeBigItem
import app.clicks.HomeHorNorItem
import app.clicks.MedicationItem
import app.common.getTimeTextRes
import app.core.tasks.FetchLastPress
import app.core.tasks.FetchLastRate
import app.core.tasks.FetchLastSugar
import app.core.tasks.getBoolean
import app.core.tasks.getCurrentWaterValue
import app.core.tasks.getFloat
import app.health.utils.BloodPressureUtils
import app.health.utils.BmiUtils
import app.health.utils.DateUtils
import app.health.utils.classifySugar
import app.health.utils.formatOneDecimal
import app.health.utils.formatSugar
import app.health.utils.getSugarTag
import app.health.utils.getSugarUnitValue
import blood.heartrate.bloodsugar.blood.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills home slots by index (0 heart rate, 1 pressure, 2 sugar, 5 weight, 6 BMI, 4 water, 3
 * medication), each read off Main and then sent through mutableResult on Main.
 */
suspend fun MainModel.reRefreshData(context: Context) {
    // Heart rate
    withContext(Dispatchers.IO) { FetchLastRate(DataCore.getInstance())() }?.let { record ->
        (getHistoryItem(0) as? HomeBigItem)?.let { item ->
            item.data = record.bpmValue.toString()
            /**
             * Any state other than the two named strings, including unknown values, shows the
             * normal-rate label.
             */
            item.dataState = when (record.bpmState) {
                "HEART_STATE_LOW" -> context.getString(R.string.heart_rate_result_slow)
                "HEART_STATE_QUE" -> context.getString(R.string.heart_rate_result_rapid)
                else -> context.getString(R.string.heart_rate_result_normal)
            }

            /**
             * The elapsed milliseconds since the report time are formatted for display; for
             * example, a reading taken 90,000 ms ago passes 90000.
             */
            item.timeDiff = DateUtils.formatDuration(
                context, System.currentTimeMillis() - record.reportTime
            )
            /**
             * The index is posted only after every field is set, so an observer that redraws slot
             * 0 reads a fully updated item.
             */
            withContext(Dispatchers.Main) {
                mutableResult.value = 0
            }
            Log.d(
                tag, "rateItem: ${record.bpmValue}, ${record.bpmState}"
            )
        }
    }


    // Blood pressure
    withContext(Dispatchers.IO) { FetchLastPress(DataCore.getInstance())() }?.let { record ->
        (getHistoryItem(1) as? HomeBigItem)?.let { item ->
            val level = BloodPressureUtils.classify(record.systolic, record.diastolic)
            /**
             * The values are shown as systolic over diastolic; for example, 120 and 80 give
             * "120/80".
             */
            item.data = "${record.systolic}/${record.diastolic}"
            /**
             * The label comes from the level classified from both values together, not from either
             * one alone.
             */
            item.dataState = context.getString(BloodPressureUtils.getLevelContent(level).titleRes)
            item.timeDiff = DateUtils.formatDuration(
                context, System.currentTimeMillis() - record.timestamp
            )
            withContext(Dispatchers.Main) {
                mutableResult.value = 1
            }
        }
    }


    // Blood sugar
    withContext(Dispatchers.IO) { FetchLastSugar(DataCore.getInstance())() }?.let { sugarBean ->
        (getHistoryItem(2) as? HomeBigItem)?.let { item ->
            item.data = formatOneDecimal(formatSugar(context, sugarBean.sugar))
            item.dataUnit = getSugarUnitValue(context)
            // The classification uses the reading together with its recorded status.
            item.dataState = getSugarTag(
                context, classifySugar(sugarBean.sugar, sugarBean.status)
            )
            item.timeDiff = DateUtils.formatDuration(
                context, System.currentTimeMillis() - sugarBean.reportTime
            )
            withContext(Dispatchers.Main) {
                mutableResult.value = 2
            }
        }
    }

    // Weight
    val recent = DataCore.getInstance().bmiRecordDao.getRecords(2)
    // At most two records are requested; the first is treated as current and the second as
    // previous. An empty result skips the whole weight section.
    recent.firstOrNull()?.let { currentRecord ->
        (getHistoryItem(5) as? HomeBigItem)?.let { item ->
            val previousRecord = recent.getOrNull(1)

            // Null when only one record exists; otherwise the difference in stored kilograms,
            // converted below when pounds are displayed.
            val weightDiff = previousRecord?.let {
                currentRecord.weight - it.weight
            }

            val weightUnit = BmiUtils.getWeightUnit(context)
            // A unit setting of 1 selects pounds; any other value falls back to kilograms.
            val unitStr = if (weightUnit == 1) {
                context.getString(R.string.lbs)
            } else {
                context.getString(R.string.kg)
            }

            val displayWeight = if (weightUnit == 1) {
                // Dividing the stored kilograms by KG_PER_LB turns the value into pounds, matching
                // the unit label chosen above.
                currentRecord.weight / BmiUtils.KG_PER_LB
            } else {
                currentRecord.weight
            }

            // This tip is set whatever the difference is; the change itself is carried by needDiff
            // and lastDiff.
            item.dataState = context.getString(R.string.no_change_tip)
            item.data = formatOneDecimal(displayWeight)

            item.dataUnit = unitStr
            item.timeDiff = DateUtils.formatDuration(
                context, System.currentTimeMillis() - currentRecord.recordTime
            )
            item.needDiff = true
            // The difference is converted with the same factor as the weight, so both are in the
            // displayed unit. It stays null when there is no previous record.
            item.lastDiff = if (weightUnit == 1 && weightDiff != null) weightDiff / BmiUtils.KG_PER_LB else weightDiff
            withContext(Dispatchers.Main) {
                mutableResult.value = 5
            }
        }
    }


    // BMI
    getFloat(context, "KEY_BMI_VALUE").apply {
        // A stored BMI of zero or less counts as absent, so the card is left as it was and index 6
        // is not posted.
        if (this > 0) {
            (getHistoryItem(6) as? HomeBigItem)?.let { item ->
                item.dataState = context.getString(
                    BmiUtils.getBmiLevelTextRes(BmiUtils.classifyBmi(this))
                )
                item.data = formatOneDecimal(this)

                withContext(Dispatchers.Main) {
                    mutableResult.value = 6
                }
            }
        }
    }


    // Water
    (getHistoryItem(4) as? HomeHorNorItem)?.let { item ->
        val useHourStr =
            StringBuilder("IS_TEMPERATURE").append(DateUtils.getTodayDateString()).toString()
        getBoolean(context, useHourStr, false)
        val waterRecord = getCurrentWaterValue(context)
        // A timestamp of 0 means no water value is recorded, so the old label stays, but index 4
        // is still posted.
        if (waterRecord.timestamp != 0L) {
            item.label = waterRecord.value.toString()
            item.subtitle = DateUtils.formatDuration(
                context, System.currentTimeMillis() - waterRecord.timestamp
            )
        }
        withContext(Dispatchers.Main) {
            mutableResult.value = 4
        }
    }

    // Medication
    val list = DataCore.getInstance().mDataBase.medReminderDao().getAllAndUpdateExpired()
    // A null list hides the medication placeholder, while a non-null list with no taken reminders
    // changes nothing.
    if (list != null) {
        // This returns from the whole function, but because medication is the last section, it
        // only skips updating slot 3.
        if (!list.any { it.isTaken }) return
        (getHistoryItem(3) as? MedicationItem)?.let { item ->
            val medTakenList = list.filter { it.isTaken }
            // The most recently taken reminder comes first, and the check above guarantees that
            // element 0 exists.
            val sortedMedList = medTakenList.sortedWith(MedReminderTakenTimeComparator())

            item.showPlaceholder = true
            // The hint shows taken reminders over all reminders; for example, 2 taken out of 5
            // gives "2/5".
            item.hint = StringBuilder().append(list.count { it.isTaken }).append('/').append(list.size).toString()
            // The title and the elapsed time both describe the most recently taken reminder.
            item.title = context.getString(getTimeTextRes(sortedMedList[0].hour))
            item.value = DateUtils.formatDuration(context, System.currentTimeMillis() - sortedMedList[0].takenTime)
            withContext(Dispatchers.Main) {
                mutableResult.value = 3
            }
        }
    } else {
        (getHistoryItem(3) as? MedicationItem)?.let { item ->
            item.showPlaceholder = false
            withContext(Dispatchers.Main) {
                mutableResult.value = 3
            }
        }
    }
}
