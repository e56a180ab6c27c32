package app.heartrate

import android.view.View

/**
 * Runs on the UI thread when the frames say no finger covers the camera: the reading so far is
 * dropped and the fingertip hint shows again. [mode] is the case of the merged runnable this
 * stood for; the meter always passes 0.
 */
class FingerOffRunnable(private val fragment: HeartRateMeterFragment, private val mode: Int) : Runnable {
    override fun run() {
        fragment.binding?.apply {
            successAnimation.cancelAnimation()
            successAnimation.visibility = View.GONE
            contentLayout.visibility = View.INVISIBLE
            progressBar.progress = 0f
            fingerTipsTv.visibility = View.VISIBLE
        }
    }
}
