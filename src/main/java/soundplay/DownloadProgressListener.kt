package soundplay

import ai.healthtracker.android.bloodpressure.sound.SoundPlayActivity

/** The download's percent fills the ring until playback starts its countdown. */
class DownloadProgressListener(private val activity: SoundPlayActivity) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        activity.runOnUiThread {
            activity.binding.progress.progress = activity.binding.progress.progressMax * percent / 100
        }
    }
}
