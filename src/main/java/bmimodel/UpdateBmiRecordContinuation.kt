package bmimodel

import app.core.tasks.saveFloat
import app.weight.model.BMIViewModel
import kotlinx.coroutines.CoroutineScope

/** Saves the target weight (kg), the weight the tracker measures progress against. */
class UpdateBmiRecordContinuation(
    private val viewModel: BMIViewModel,
    private val weight: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveFloat(viewModel.getApplication(), "KEY_TARGET_WEIGHT", weight)
    }
}
