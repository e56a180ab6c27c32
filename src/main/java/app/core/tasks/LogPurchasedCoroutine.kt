/*
 * Inside one DataStore edit transaction, reads and increments a stored open-ad show counter, then
 * logs a Facebook purchase event with a USD currency bundle at certain counts.
 */
package app.core.tasks

import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.facebook.appevents.AppEventsLogger

internal suspend fun logPurchasedCoroutine(context: Context): Unit {
    val dataStore = getCommonStore2(context)
    dataStore.edit { preferences ->
        // Counts open-ad shows up to 5 and reports a purchase event at the 3rd and 5th show.
        val showTimes = preferences[intPreferencesKey("OPEN_AD_SHOW_TIMES")] ?: 0
        // Once the counter reaches 5 the edit returns early, leaving the stored value unchanged
        // and logging nothing, so repeated calls stay capped.
        if (showTimes >= 5) {
            return@edit
        }
        val newShowTimes = showTimes + 1
        preferences[intPreferencesKey("OPEN_AD_SHOW_TIMES")] = newShowTimes
        val logger = AppEventsLogger.newLogger(context)
        val bundle = Bundle()
        bundle.putString("fb_currency", "USD")
        // Example: a stored 2 becomes 3 and logs value 1.0; a stored 4 becomes 5 and logs 5.0; any
        // other count is only saved.
        if (newShowTimes == 3) {
            logger.logEvent("fb_mobile_purchase", 1.0, bundle)
        } else if (newShowTimes == 5) {
            logger.logEvent("fb_mobile_purchase", 5.0, bundle)
        }
    }
}
