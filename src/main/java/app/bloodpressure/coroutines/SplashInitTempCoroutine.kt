/*
 * Sets IS_TEMPERATURE once, on the first call, from the default locale's country; the
 * SET_DEFAULT_TEMPERATURE flag blocks later runs.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.bloodpressure.SplashAct
import app.core.tasks.getBoolean
import app.core.tasks.saveBoolean
import java.util.Locale

suspend fun splashInitTemp(activity: SplashAct) {
    // Later calls return here, so IS_TEMPERATURE is not reset.
    if (getBoolean(activity, "SET_DEFAULT_TEMPERATURE", false)) {
        return
    }
    saveBoolean(activity, "SET_DEFAULT_TEMPERATURE", true)
    val country = Locale.getDefault().country
    // True unless the country is one of the listed ones
    val isTemperature = if (country != null) !listOf("BS", "BZ", "KY", "PW", "US").contains(country) else true
    // For example, country "US" stores false, while "DE" or an empty code stores true.
    saveBoolean(activity, "IS_TEMPERATURE", isTemperature)
}
