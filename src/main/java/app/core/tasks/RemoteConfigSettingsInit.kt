/*
 * Sets the Remote Config minimum fetch interval to 3600 seconds, so fetches reuse cached values
 * for up to an hour.
 */
package app.core.tasks

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(3600L)
    }
}
