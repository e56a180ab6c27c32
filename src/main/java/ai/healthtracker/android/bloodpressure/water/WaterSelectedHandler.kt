/*
 * Used as the WaterSelectDialog callback. It stores the chosen cup size, stamped with the current
 * time, in the activity's view model and then closes the dialog.
 */
package ai.healthtracker.android.bloodpressure.water

import app.dialog4.WaterSelectDialog
import app.core.tasks.WaterValue
import app.water.updateSelectedWater

class WaterSelectedHandler(
    private val activity: WaterActivity,
) : Function2<WaterSelectDialog, Int, Unit> {

    override fun invoke(waterSelectDialog: WaterSelectDialog, selectedWater: Int) {
        activity.viewModel.updateSelectedWater(
            water = WaterValue(
                value = selectedWater,
                timestamp = System.currentTimeMillis()
            )
        )
        // dismiss can throw after state is saved; any failure is ignored.
        runCatching { waterSelectDialog.dismiss() }
        
    }
}
