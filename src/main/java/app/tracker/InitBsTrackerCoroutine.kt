/*
 * Restarts collectBs each time the fragment reaches STARTED and cancels it below STARTED.
 */
package app.tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 功能：收集 BS 血糖数据
 */
internal suspend fun TrackerFragment.collectBsWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectBs(this@collectBsWhileStarted)
    }
}
