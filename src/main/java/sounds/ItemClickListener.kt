/*
 * Bound as the list's item callback, this starts SoundPlayActivity and passes the tapped sound's
 * id as the SOUND_ID extra.
 */
package sounds

import ai.healthtracker.android.bloodpressure.sound.SoundListActivity
import ai.healthtracker.android.bloodpressure.sound.SoundPlayActivity
import android.content.Intent

/** A tapped sound opens the player on it. */
class ItemClickListener(private val activity: SoundListActivity) : (SoundData) -> Unit {
    override fun invoke(sound: SoundData) {
        activity.startActivity(
            Intent(activity, SoundPlayActivity::class.java).putExtra("SOUND_ID", sound.id)
        )
    }
}
