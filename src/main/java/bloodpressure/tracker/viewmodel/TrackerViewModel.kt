/*
 * Builds three cold flows that read health records from DataCore DAOs, starting at
 * DateUtils.getRangeStartMillis(1), and turn them into summaries for display: blood sugar
 * statistics, daily average weight points and daily blood pressure series for each tag. Each flow
 * runs its query only when collected, and runs it again on each new collection. The sugar and
 * weight flows emit Loading first, then either Empty or Success from the nested sealed classes.
 * The blood pressure flow emits one ordered list and has no loading or empty state.
 */
package bloodpressure.tracker.viewmodel

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.base.core.data.BMIRecord
import ai.healthtracker.android.base.core.data.SugarBean
import app.bloodpressure.BloodPressureData
import app.health.utils.DateUtils
import app.health.utils.classifySugar
import app.weight.model.WeightPoint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.roundToInt

class TrackerViewModel(application: Application) : AndroidViewModel(application) {

    // 血糖 -> SugarStat
    val bsStatFlow: Flow<SugarStatState> = flow {
        emit(SugarStatState.Loading)
        val fromTime = DateUtils.getRangeStartMillis(1)
        val dao = DataCore.getInstance().getSugarDao()
        val records: List<SugarBean> = dao.getAfter(fromTime)

        // Returning early on an empty list keeps totalCount above zero for the rate division and
        // stops maxOf and minOf from throwing NoSuchElementException.
        if (records.isEmpty()) {
            emit(SugarStatState.Empty)
            return@flow
        }

        // 达标率计算
        val totalCount = records.size
        // A record counts toward the rate only when classifySugar returns 1 for its value and
        // status.
        val compCount = records.count { record ->
            classifySugar(record.sugar, record.status) == 1
        }
        // Multiplying by 1.0f first avoids integer division. For example, 3 of 4 counted gives
        // 3/4*100 = 75.0, which rounds to 75.
        val compRate = (compCount * 1.0f / totalCount * 100).roundToInt()

        // 血糖区间计算
        val highest = records.maxOf { it.sugar }
        val lowest = records.minOf { it.sugar }

        emit(SugarStatState.Success(
            totalCount = totalCount,
            compRate = compRate,
            highest = highest,
            lowest = lowest
        ))
    }

    // 体重 -> Weight
    val weightFlow: Flow<WeightState> = flow {
        emit(WeightState.Loading)
        val fromTime = DateUtils.getRangeStartMillis(1)
        val dao = DataCore.getInstance().getBmiRecordDao()
        // orEmpty turns a null DAO result into an empty list, so null also ends in Empty.
        val records: List<BMIRecord> = dao.getRecordAfterTime(fromTime).orEmpty()

        if (records.isEmpty()) {
            emit(WeightState.Empty)
            return@flow
        }

        // 按天分组 + 求该组体重平均值
        val weightPoints = records.groupBy {
            // The key is the record time cut to local midnight in the default time zone, so
            // records from the same calendar day share one key. groupBy keeps the order in which
            // keys first appear, so the points follow the DAO's order.
            Calendar.getInstance().apply {
                timeInMillis = it.recordTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        } // 按天分组
            .map { (dayTimestamp, dayRecords) ->
                WeightPoint(
                    timeMillis = dayTimestamp,
                    weight = dayRecords.map { it.weight }.sum() / dayRecords.size
                )
            }

        // Each point holds the day's mean weight. For example, 70 and 72 on one day give 142/2 =
        // 71.
        emit(WeightState.Success(weightPoints))
    }

    // 血压 -> 按日分组取当天最后一条记录 + 按记录数降序，tag 5 置于首位
    val bpFlow: Flow<List<Pair<Int, List<BloodPressureData>>>> = flow {
        val tags = listOf(0, 1, 2, 3, 4, 5)
        val fromTime = DateUtils.getRangeStartMillis(1)

        val dao = DataCore.getInstance().getBloodPressureDao()
        val tagList = mutableListOf<Pair<Int, List<BloodPressureData>>>()

        // Every tag gets an entry, even an empty one, so the lookup of tag 5 below always finds
        // it.
        tags.forEach { tag ->
            val records = if (tag == 5) {
                // tag 5：获取全部记录
                dao.getRecordAfterDate(fromTime)
            } else {
                // 其他：获取对应 tag 的记录
                dao.getRecordByTagAfterDate(tag, fromTime)
            }

            // Within each day group, the record with the latest time is kept. Its tag is replaced
            // by the loop's tag, so entries in the tag 5 list carry 5 whatever tag they were
            // stored with.
            if (records.isNotEmpty()) {
                // 按天分组，每天取记录时间最晚的一条
                records.groupBy {
                    Calendar.getInstance().apply {
                        timeInMillis = it.recordTime
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                } // 同天 tag 相同，为一组
                    .map { (_, dayRecords) ->
                        // 同组内取记录时间最晚的记录
                        dayRecords.maxByOrNull { it.recordTime }!!
                    }
                    .map { record ->
                        BloodPressureData(
                            systolic = record.systolic,
                            diastolic = record.diastolic,
                            tag = tag,
                            recordTime = record.recordTime
                        )
                    }
                    .sortedBy { it.recordTime }
                    .toList()
                    .also { dailyBps -> tagList.add(Pair(tag, dailyBps)) }
            } else {
                tagList.add(Pair(tag, emptyList()))
            }
        }

        // 分组排序逻辑：tag 5 置于第一，其他按记录数降序（多在前）
        val otherGroups =
            tagList.filter { it.first != 5 }.sortedByDescending {
                // sortedByDescending is stable, so tags with equal counts keep their 0 to 4 order.
                it.second.size
            }.toMutableList()
        otherGroups.add(0, tagList.first { it.first == 5 }) // tag 5 放首位

        emit(otherGroups.toList())
    }

    // 血糖统计状态
    sealed class SugarStatState {
        data object Loading : SugarStatState()
        /**
         * highest and lowest are the raw sugar extremes, and compRate is a rounded percentage from
         * 0 to 100.
         */
        data class Success(
            val totalCount: Int,
            val compRate: Int,
            val highest: Float,
            val lowest: Float
        ) : SugarStatState()
        data object Empty : SugarStatState()
    }

    // 体重状态
    sealed class WeightState {
        data object Loading : WeightState()
        /**
         * list holds one point for each calendar day that has records.
         */
        data class Success(val list: List<WeightPoint>) : WeightState()
        data object Empty : WeightState()
    }
}
