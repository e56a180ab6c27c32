package app.bloodpressure

import android.content.Context
import blood.heartrate.bloodsugar.blood.R

/** The name of a reading's tag; 5 stands for all readings. */
fun getBpTagName(context: Context, tag: Int): String = context.getString(
    when (tag) {
        0 -> R.string.bp_tag_0
        1 -> R.string.bp_tag_1
        2 -> R.string.bp_tag_2
        3 -> R.string.bp_tag_3
        4 -> R.string.bp_tag_4
        else -> R.string.bp_tag_all
    }
)
