/*
 * Lifecycle observer whose cancel method is bound to the owning lifecycle's destroy event.
 */
package ai.healthtracker.android.heartrate.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FloatAnim : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        throw NullPointerException()
    }
}
