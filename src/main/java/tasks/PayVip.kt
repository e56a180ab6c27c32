package tasks

import android.app.Activity

/**
 * Called by the splash when its ad starts showing. The app has no premium offer to show, so
 * nothing follows.
 */
fun Activity.PayVip() {
}
