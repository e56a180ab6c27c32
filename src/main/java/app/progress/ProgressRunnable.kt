package app.progress

import ai.healthtracker.android.heartrate.utils.IntAnim
import android.view.animation.LinearInterpolator
import app.heartrate.HeartRateMeterFragment
import app.heartrate.MeterProgressListener

/**
 * Runs on the UI thread: fills the progress ring (0 to 500) over [seconds] seconds, reporting to
 * the meter's MeterProgressListener, which ends the measurement when the ring is full. [mode] is
 * the case of the merged runnable this stood for; the meter always passes 1.
 */
class ProgressRunnable(
    private val fragment: HeartRateMeterFragment,
    private val seconds: Int,
    private val mode: Int,
) : Runnable {
    override fun run() {
        val anim = IntAnim(seconds * 1000L, LinearInterpolator(), MeterProgressListener(fragment))
        fragment.lifecycle.addObserver(anim)
        fragment.progressAnimator = anim.animator
        anim.animator.start()
    }
}
