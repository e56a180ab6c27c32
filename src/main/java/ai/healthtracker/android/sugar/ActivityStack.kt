/*
 * Keeps one shared mutable list of activities; elements returns that list itself.
 */
package ai.healthtracker.android.sugar

import android.app.Activity

object ActivityStack {
    private val stack = ArrayList<Activity>()

    val elements: MutableList<Activity>
        get() {
            return stack
        }
}
