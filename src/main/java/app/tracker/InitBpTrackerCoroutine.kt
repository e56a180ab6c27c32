/*
 * Runs collectBp each time the fragment reaches STARTED and cancels it when the fragment drops
 * below STARTED.
 */
package app.tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 功能：在 STARTED 生命周期内收集 BP 血压数据
 */
internal suspend fun TrackerFragment.collectBpWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectBp(this@collectBpWhileStarted)
    }
}
