package ai.healthtracker.android.heartrate

import android.app.Activity

object ActivityRegistry {
    /**
     * Keeps strong activity references until HeartRateActivity.onDestroy clears the whole list.
     * Only HeartRateActivity adds itself (in onCreate); typed as Activity so that the splash and the
     * app observer can read it without the heart-rate screen's classes.
     */
    val activities = mutableListOf<Activity>()
    var flag = false
}
