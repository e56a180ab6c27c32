package app.bloodpressure.coroutines

import ai.healthtracker.android.bloodpressure.SplashAct

/**
 * Suspend wrapper that passes the activity straight to SplashAct.initAndRequestPermissions, which
 * sets up the app-open and interstitial ads before the progress starts.
 */
suspend fun preloadAd(activity: SplashAct) = SplashAct.initAndRequestPermissions(activity)
