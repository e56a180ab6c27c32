package app.weight.model

import ai.healthtracker.android.base.core.data.BMIRecord
import kotlinx.coroutines.CoroutineScope

/** Adds a record of weight (kg) at recordTime and emits Success with its row id. */
class AddBmiRecordContinuation(
    private val viewModel: BMIViewModel,
    private val weight: Float,
    private val recordTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.repository.dao.insert(
            BMIRecord(weight = weight, recordTime = recordTime, timestamp = System.currentTimeMillis())
        )
        viewModel.actionFlow.emit(ActionState.Success(id.toInt()))
    }
}
