/*
 * Wraps SplashAct.goToMain as a no-argument callback.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.bloodpressure.SplashAct

class SplashNavLambda(private val activity: SplashAct) : () -> Unit {
    override fun invoke() {
        activity.goToMain()
    }
}
