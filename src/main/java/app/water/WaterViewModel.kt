/*
 * Holds the water amount and selected cup size as state flows, plus a shared flow of goal-reached
 * signals. The extension functions in this package change these internal fields and persist them.
 * On creation it loads the selected size from the combined stored value and timestamp once, then
 * the current amount.
 */
package app.water

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.tasks.SelectedWaterFlow
import app.core.tasks.WaterTimestampFlow
import app.core.tasks.combineWaterValue
import app.core.tasks.getCurrentWaterValue
import app.core.tasks.getUserStore
import app.util2.DataHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WaterViewModel(internal val repository: DataHolder) : ViewModel() {

    /**
     * This is the ceiling for the amount: increaseWater caps at it and signals.
     */
    internal val dailyGoal = 2000

    internal val _waterAmount = MutableStateFlow(0)
    val waterAmount: MutableStateFlow<Int> get() = _waterAmount

    /**
     * With the default MutableSharedFlow settings there is no replay, so a Signal emitted while
     * nothing is collecting is lost.
     */
    internal val _events = MutableSharedFlow<Signal>()
    val eventFlow = _events

    object Signal

    internal val _selectedWater = MutableStateFlow(0)
    val selectedWater: MutableStateFlow<Int> get() = _selectedWater

    init {
        viewModelScope.launch {
            val flow1 = SelectedWaterFlow(getUserStore(repository.value as Context).data)
            val flow2 = WaterTimestampFlow(getUserStore(repository.value as Context).data)
            _selectedWater.value =
                combine(flow1, flow2) { value, timestamp -> combineWaterValue(value, timestamp) }.first().value
            (repository.value as Context).getCurrentWaterValue().let {
                _waterAmount.value = it.value
            }
        }
    }
}
