/*
 * Actions for the blood pressure screen: load records, add a reading with its tag and record time,
 * and the add's loading, success or failure result.
 */
package app.bloodpressure.state

sealed class BloodPressureAction {
    data object LoadData : BloodPressureAction()
    data class AddData(
        val systolic: Int,
        val diastolic: Int,
        val tag: Int,
        val recordTime: Long,
    ) : BloodPressureAction()

    data object AddLoading : BloodPressureAction()
    data class AddSuccess(val id: Int) : BloodPressureAction()
    data class AddFail(val message: String) : BloodPressureAction()
}
