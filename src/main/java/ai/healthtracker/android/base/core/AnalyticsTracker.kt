package ai.healthtracker.android.base.core

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker {
    companion object {
        private val instance by lazy(LazyThreadSafetyMode.NONE) { AnalyticsTracker() }

        /**
         * mFirebaseAnalytics must be set before the first call. A non-null payload is sent under
         * the "value" key, and null sends an empty bundle.
         */
        fun logEvent(tracker: AnalyticsTracker, action: String, payload: String? = null) {
            val bundle = Bundle()
            payload?.apply { bundle.putString("value", this) }
            tracker.mFirebaseAnalytics.a.zzy(action, bundle)
        }
    }

    object AnalyticsTrackerHolder {
        fun getInstance(): AnalyticsTracker {
            return instance
        }
    }

    lateinit var mFirebaseAnalytics: FirebaseAnalytics
}
