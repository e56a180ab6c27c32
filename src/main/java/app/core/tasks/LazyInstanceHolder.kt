package app.core.tasks

import ai.healthtracker.android.base.core.DataCore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class LazyInstanceHolder {
    companion object {
        /**
         * NONE mode has no synchronization, so first access must come from one thread.
         */
        val instance: Lazy<LazyInstanceHolder> =
            lazy(LazyThreadSafetyMode.NONE, InstanceFactory)
    }

    /**
     * Called by BaseApp at start: sets up Remote Config with its fetch interval and update
     * listener, and hands it to DataCore, which fetches and reads it.
     */
    fun init() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply(RemoteConfigSettingsInit).build())
        remoteConfig.addOnConfigUpdateListener(RemoteConfigListener())
        DataCore.instance.remoteConfig = remoteConfig
    }

    private object InstanceFactory : () -> LazyInstanceHolder {
        override fun invoke() = LazyInstanceHolder()
    }
}
