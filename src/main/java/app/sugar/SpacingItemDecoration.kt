/*
 * Adds 8 dp below every RecyclerView item, converted to pixels on each call and truncated to whole
 * pixels.
 */
package app.sugar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.health.utils.dpToPx

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = dpToPx(8.0f).toInt()
    }
}
