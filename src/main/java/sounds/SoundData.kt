package sounds

import androidx.annotation.DrawableRes

/**
 * One track of the relax screens. type 0 is a natural sound, 1 meditation music; the id names the
 * downloaded file.
 */
data class SoundData(
    val id: String,
    val type: Int,
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int
)
