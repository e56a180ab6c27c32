package soundplay

import ai.healthtracker.android.bloodpressure.sound.SoundPlayActivity
import java.io.File

/** The track is in the cache: it is prepared and played. */
class DownloadCompleteListener(private val activity: SoundPlayActivity, private val soundId: String) :
    () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            activity.prepareMediaPlayer(File(activity.cacheDir, "${soundId}.mp3").absolutePath)
            activity.startPlayback()
        }
    }
}
