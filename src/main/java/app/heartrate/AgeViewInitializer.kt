/*
 * Shows a stored age in a text view and a ruler picker, and sends picker changes back through the
 * fragment's view model. Loading starts GetAgeCoroutine on the IO dispatcher. It then collects the
 * view model's ageFlow while the fragment is started and pushes each value into both views. A
 * picker listener copies every intermediate drag value into the text. On a final value it launches
 * SetAgeCoroutine with that value.
 */
package app.heartrate

import ai.healthtracker.android.base.view.rulerpicker.RulerValuePicker
import ai.healthtracker.android.base.view.rulerpicker.RulerValuePickerListener
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import app.heartrate.viewmodel.GetAgeCoroutine
import app.heartrate.viewmodel.SetAgeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AgeViewInitializer(
    private val ageSwitchPicker: RulerValuePicker,
    private val heartRateStateFragment: HeartRateStateFragment,
    private val ageTextView: TextView,
    private val lifecycleCoroutineScope: CoroutineScope,
) {
    fun initAgeView() {
        // The two jobs are launched separately so that the listener setup does not wait on the
        // collection below, which suspends for as long as ageFlow keeps emitting.
        lifecycleCoroutineScope.launch { AgeLoadJob(ageSwitchPicker, heartRateStateFragment, ageTextView).run() }
        lifecycleCoroutineScope.launch { AgePickerSetupJob(ageSwitchPicker, heartRateStateFragment, ageTextView).run() }
    }

    private class AgeLoadJob(
        private val ageSwitchPicker: RulerValuePicker,
        private val heartRateStateFragment: HeartRateStateFragment,
        private val ageTextView: TextView,
    ) {
        suspend fun run() {
            val viewModel = heartRateStateFragment.heartRateViewModel
            // This runs in the view model's scope, so it is not cancelled together with
            // lifecycleCoroutineScope.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = GetAgeCoroutine(viewModel))

            // Collection pauses whenever the fragment drops below STARTED and resumes when it is
            // started again.
            heartRateStateFragment.whenStarted {
                viewModel.ageFlow.collect(AgeValueCollector(ageTextView, ageSwitchPicker))
            }
        }
    }

    private class AgeValueCollector(
        private val ageTextView: TextView,
        private val ageSwitchPicker: RulerValuePicker,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            ageTextView.text = value.toString()
            // Both views get the same value: an emitted 42 sets the text to "42" and selects 42 on
            // the ruler.
            ageSwitchPicker.selectValue(value)
        }
    }

    private class AgePickerSetupJob(
        private val ageSwitchPicker: RulerValuePicker,
        private val heartRateStateFragment: HeartRateStateFragment,
        private val ageTextView: TextView,
    ) {
        fun run() {
            ageSwitchPicker.setValuePickerListener(AgeRulerValueListener(heartRateStateFragment, ageTextView))
        }
    }

    private class AgeRulerValueListener(
        private val heartRateStateFragment: HeartRateStateFragment,
        private val ageTextView: TextView,
    ) : RulerValuePickerListener {
        /**
         * While the user drags, only the label changes; nothing is sent to the view model until
         * onValueChange.
         */
        override fun onIntermediateValueChange(value: Int) {
            ageTextView.text = value.toString()
        }

        override fun onValueChange(value: Int) {
            val viewModel = heartRateStateFragment.heartRateViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SetAgeCoroutine(viewModel, value))
        }
    }
}
