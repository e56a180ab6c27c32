/*
 * The fixed track list is held as one process-wide object: four natural sounds of type 0, then two
 * music tracks of type 1.
 */
package sounds

import blood.heartrate.bloodsugar.blood.R

/** The tracks of the sound list and the player, in list order. */
object SoundRepository {
    /**
     * Each id must stay unique, because it also names the cached download (for example rain
     * becomes rain.mp3).
     */
    val list: List<SoundData> = listOf(
        SoundData("rain", 0, "Rain", "Soft rain on leaves", R.drawable.ic_sound_nature),
        SoundData("ocean", 0, "Ocean waves", "Waves rolling onto the shore", R.drawable.ic_sound_nature),
        SoundData("forest", 0, "Forest", "Birdsong in a quiet forest", R.drawable.ic_sound_nature),
        SoundData("stream", 0, "Stream", "Water running over stones", R.drawable.ic_sound_nature),
        SoundData("calm", 1, "Calm mind", "Slow music to settle your breathing", R.drawable.ic_sound_music),
        SoundData("sleep", 1, "Deep sleep", "Gentle tones to fall asleep to", R.drawable.ic_sound_music)
    )
}
