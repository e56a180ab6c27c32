/*
 * Takes a height picked in the height sheet, saves it through the tracker's view model on the IO
 * dispatcher, and closes the sheet.
 */
package app.bmi.click

import ai.healthtracker.android.weight.BMITrackerFragment
import androidx.lifecycle.viewModelScope
import app.dialog3.HeightPickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeightSliderListener(
    private val fragment: BMITrackerFragment,
    private val sheet: HeightPickerDialog,
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        val vm = fragment.viewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.saveHeight(height)
        }
        // The sheet is dismissed at once without waiting for the save, and a failure to dismiss is
        // only printed.
        try {
            sheet.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
