package soundplay

import ai.healthtracker.android.bloodpressure.sound.SoundPlayActivity
import android.widget.Toast
import blood.heartrate.bloodsugar.blood.R

/** The download failed: a toast says so, and the play button stays disabled. */
class DownloadErrorListener(private val activity: SoundPlayActivity) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        e.printStackTrace()
        activity.runOnUiThread {
            Toast.makeText(activity, R.string.sound_download_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
