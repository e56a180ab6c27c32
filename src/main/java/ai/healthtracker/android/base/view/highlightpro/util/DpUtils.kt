package ai.healthtracker.android.base.view.highlightpro.util

import android.content.res.Resources

/** dp to px at the screen's density. */
fun getDp(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
