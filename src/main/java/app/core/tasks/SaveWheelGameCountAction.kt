package app.core.tasks

import androidx.datastore.preferences.core.MutablePreferences
import b.d_2

class SaveWheelGameCountAction(private val count : Int, private val timestamp:Long){
    operator fun MutablePreferences.invoke(){
        // Both keys go into the same MutablePreferences, so count and timestamp are saved
        // together.
        this[d_2.o("WHEEL_GAME_SHOW_COUNT")] = count
        this[d_2.r("WHEEL_GAME_SHOW_TIMESTAMP")] = timestamp
    }
}
