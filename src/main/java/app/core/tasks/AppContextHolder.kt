package app.core.tasks

import android.app.Application
import android.content.Context

/**
 * Process-wide state. BaseApp sets the context at start; the other context names read the same
 * value.
 */
object AppContextHolder {
    var context: Context? = null

    val application: Application
        get() = context as Application
    val app: Context?
        get() = context
    val appContext: Context?
        get() = context

    fun get(): Context? = context

    /** The last fetched temperature in Celsius; 1005.0 means none is known yet. */
    var temperature: Double = 1005.0
    var weatherTemp: Double
        get() = temperature
        set(value) {
            temperature = value
        }
    var weatherIcon: Int = 0
    var weatherMain: String? = null
    var tempName: String = ""
    var tempType: Int? = null

    /** Ids (5005-5009) of the exit guides still to show; every name below is this one set. */
    val pendingIds: MutableSet<Int> = mutableSetOf()
    val notificationIds: MutableSet<Int>
        get() = pendingIds
    val ignore: MutableSet<Int>
        get() = pendingIds
    val excludedCodes: MutableSet<Int>
        get() = pendingIds

    var isShowingAd = false
    var isAdShowing = false
    var isAdDismissed = false
    var skipAd = false
    var isColdStart = false
    var splashRunning = false
    var isInsideApp = false
    var isResultShown = false
    var resultPageVisible = false
    var isResultPageVisible: Boolean
        get() = resultPageVisible
        @JvmName("setIsResultPageVisible")
        set(value) {
            resultPageVisible = value
        }
    var isReportShown = false
    var isPending = false
    var isPermissionGranted = false
    var isGuideShown = false
    var hasGuide = false
    var isHeartRateRunning = false
    var bloodPressureActive = false
    var bloodPressureOpened = false
    var sugarPageActive = false
    var sugarRecordVisible = false
    var openXBActivity = false
    var infoPageStarted = false
    var returningFromInfo = false

    var newUserSplash = false
    var wheelNotify = false
    var typeNotify = false
    var delayEnabled = false
    var hrEnabled = false
    var hrDelayed = false
    var bpEnabled = false
    var bpDelayed = false
    var bsEnabled = false
    var bsDelayed = false
}
