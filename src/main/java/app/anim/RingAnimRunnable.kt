package app.anim

import android.view.View
import app.heartrate.HeartRateMeterFragment

/**
 * Runs on the UI thread once the finger covers the camera: the fingertip hint gives way to the
 * pulsing heart inside the progress ring. [mode] is the case of the merged runnable this stood
 * for; the meter always passes 2.
 */
class RingAnimRunnable(private val fragment: HeartRateMeterFragment, private val mode: Int) : Runnable {
    override fun run() {
        fragment.binding?.apply {
            fingerTipsTv.visibility = View.GONE
            successAnimation.visibility = View.VISIBLE
            successAnimation.playAnimation()
        }
    }
}
