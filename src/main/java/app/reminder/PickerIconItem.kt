/*
 * Wraps a type, a text and an optional bitmap as a PickerIconBean, which a wheel picker can show
 * as an entry.
 */
package app.reminder

import ai.healthtracker.android.base.view.wheelpicker.PickerIconBean
import android.graphics.Bitmap

class PickerIconItem(private val type: Int, private val content: String, private val icon: Bitmap?) :
    PickerIconBean {
    /**
     * Only type is compared, so two items with different content or icons but the same type count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        return this.type == (other as? PickerIconItem)?.type
    }
    override fun getType(): Int {
        return this.type
    }
    override fun getContent(): String {
        return this.content
    }

    override fun getIcon(): Bitmap? {
        return this.icon
    }

}
