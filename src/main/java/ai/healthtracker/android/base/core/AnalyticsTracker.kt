/*
 * Keeps one lazily created tracker that forwards named events to Firebase Analytics, with an
 * optional string parameter. Every entry point, both instance methods and the holder, ends in the
 * companion logEvent on that same instance.
 */
package ai.healthtracker.android.base.core

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker {
    companion object {
        /** The one tracker, under the names its callers read it by. */
        @JvmField
        val instanceLazy: Lazy<AnalyticsTracker> = lazy(LazyThreadSafetyMode.NONE) { AnalyticsTracker() }

        val instance: AnalyticsTracker
            @JvmName("instance") get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instanceLazy.value

        @JvmStatic
        fun logEvent(tracker: AnalyticsTracker, action: String, payload: String? = null) {
            val bundle = Bundle()
            // With a null payload the bundle stays empty, and the event is logged with no
            // parameters.
            payload?.apply { bundle.putString("value", this) }
            tracker.mFirebaseAnalytics.logEvent(action, bundle)
        }
    }

    object AnalyticsTrackerHolder {
        fun getInstance(): AnalyticsTracker {
            return instance
        }
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException, so any event logged
     * earlier fails.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /** Called once by BaseApp, before the first event. */
    fun init(context: Context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(action: String, payload: String? = null) = logEvent(this, action, payload)

    fun log(action: String, payload: String? = null) = logEvent(this, action, payload)
}
