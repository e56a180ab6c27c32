package ai.healthtracker.android.base.activity

import android.os.Bundle
import app.dispatch.DispatchRunnable

/**
 * Shown between a result and the next screen: after a short pause it goes on to the next pending
 * item (navigateInResult) and finishes.
 */
open class ResultAnimActivity : BaseActivity() {

    companion object {
        const val CLASS_INIT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.postDelayed(DispatchRunnable(this, 0), 1500L)
    }
}
