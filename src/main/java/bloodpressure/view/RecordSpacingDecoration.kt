/*
 * Adds an 8 dp gap below every RecyclerView item, converted to pixels by dpToPx each time offsets
 * are measured.
 */
package bloodpressure.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.dpToPx

class RecordSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = dpToPx(8f).toInt()
    }
}
