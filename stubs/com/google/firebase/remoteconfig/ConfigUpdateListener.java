// Stand-in for Firebase Remote Config's realtime update listener (not served); with no server it
// is never called.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
