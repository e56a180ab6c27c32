package bmimodel

import app.weight.model.ActionState
import app.weight.model.BMIViewModel
import kotlinx.coroutines.CoroutineScope

/** Gives the record id a new weight (kg) and time, then emits Success with the id. */
class UpdateBmiRecordWithIdContinuation(
    private val viewModel: BMIViewModel,
    private val id: Int,
    private val weight: Float,
    private val recordTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.repository.dao
        dao.getRecordById(id)?.let { dao.update(it.copy(weight = weight, recordTime = recordTime)) }
        viewModel.actionFlow.emit(ActionState.Success(id))
    }
}
