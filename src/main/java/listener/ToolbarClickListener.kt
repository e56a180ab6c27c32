package listener

import android.app.Activity
import android.view.View

/** The toolbar's back button of a screen (type 11: the sound list): it goes back. */
class ToolbarClickListener(private val activity: Activity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
