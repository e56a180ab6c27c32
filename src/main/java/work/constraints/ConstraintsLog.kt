package work.constraints

import work.Logger

object ConstraintsLog {

    // Reading this field initializes the logging tag below.
    @JvmField
    val DEFAULT_VALUE = 0

    /**
     * Built once, when this object is first accessed.
     */
    private val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
}
