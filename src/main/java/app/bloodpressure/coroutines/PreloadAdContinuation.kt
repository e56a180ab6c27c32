package app.bloodpressure.coroutines

import ai.healthtracker.android.bloodpressure.SplashAct

/**
 * Suspend wrapper that passes the activity straight to SplashAct.preloadAd.
 */
suspend fun preloadAd(activity: SplashAct) = SplashAct.preloadAd(activity)
