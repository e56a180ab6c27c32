/*
 * Holds one tag's average reading and its records, with a selection flag that BpTagAdapter reads
 * for its row tint.
 */
package app.bloodpressure.ui

import app.bloodpressure.BloodPressureData

data class BpTagItem(
    val tag: Int,
    val avgSystolic: Int,
    val avgDiastolic: Int,
    val dataList: List<BloodPressureData>, // 该标签下的所有血压记录
    var isSelected: Boolean = false
)
