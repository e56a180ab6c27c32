/*
 * Receives real-time Remote Config update and error callbacks but ignores both, so nothing is
 * activated here.
 */
package app.core.tasks

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigListener : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {}

    override fun onError(error: FirebaseRemoteConfigException) {}
}
