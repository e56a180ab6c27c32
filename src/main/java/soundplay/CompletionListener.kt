package soundplay

import ai.healthtracker.android.bloodpressure.sound.SoundPlayActivity
import android.media.MediaPlayer

/** The player reached the end of the clip: the play button's animation stops. */
class CompletionListener(private val activity: SoundPlayActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        activity.resetPlayAnimation()
    }
}
