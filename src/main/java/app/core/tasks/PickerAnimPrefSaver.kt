/*
 * Stores true under the PickerAnimShow boolean preference when invoked.
 */
package app.core.tasks

import android.content.Context

internal class PickerAnimPrefSaver(private val context: Context) {
    suspend operator fun invoke() {
        saveBoolean(context, "PickerAnimShow", true)
    }
}
