package ui

import ai.healthtracker.android.bloodpressure.water.WaterActivity
import android.view.View
import app.water.increaseWater

/** The water page's "+" button: adds one cup of the selected size. */
class WaterClickListener(private val activity: WaterActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.increaseWater()
    }
}
