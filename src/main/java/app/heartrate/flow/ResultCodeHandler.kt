/*
 * Maps integer codes to navigation. Codes 1, 2, 3 and 5 change the visible screen, and 6 opens the
 * result dialog. Codes 4 and 7 leave the flow, and 8 finishes. Null and any other code do nothing.
 */
package app.heartrate.flow

import ai.healthtracker.android.heartrate.HeartRateActivity
import app.dialog2.ResultDialog
import app.heartrate.HeartRateMeterFragment
import app.heartrate.HeartRateStateFragment
import app.heartrate.HeartRateTipsFragment

// Reacts to the result codes sent by the heart-rate screens
class ResultCodeHandler(private val activity: HeartRateActivity) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        when (code) {
            // On a retake the activity just finishes; otherwise an ad plays and goMain is passed
            // as its callback.
            4 -> {
                if (!activity.isRetake) activity.showAd("bpm", activity::goMain)
                else activity.finish()
            }

            1 -> activity.replaceFragment(HeartRateMeterFragment())
            2 -> HeartRateActivity.showSkipFragment(activity, false)
            3 -> activity.replaceFragment(HeartRateTipsFragment())
            5 -> activity.replaceFragment(HeartRateStateFragment())
            // What follows the dialog's dismissal is handled by HeartRateSheetListener.
            6 -> with(ResultDialog(HeartRateSheetListener(activity))) {
                show(this@ResultCodeHandler.activity.supportFragmentManager, "resultDlg")
            }

            7 -> {
                if (!activity.isRetake) {
                    activity.showAd("bpm", activity::goMain)
                } else {
                    activity.finish()
                }
            }

            8 -> activity.finish()
        }
    }
}
