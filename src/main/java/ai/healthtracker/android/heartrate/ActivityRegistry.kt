package ai.healthtracker.android.heartrate

object ActivityRegistry {
    /**
     * Keeps strong activity references until HeartRateActivity.onDestroy clears the whole list.
     */
    val activities = mutableListOf<HeartRateActivity>()
    var flag = false
}
