/*
 * Lets a RecyclerView row be swiped left to reveal up to maxScrollX pixels of hidden content by
 * scrolling the row view itself, rather than completing ItemTouchHelper's swipe. onChildDraw turns
 * each swipe offset into a scrollX, clamped during the drag and scaled down while ItemTouchHelper
 * animates the row back. clearView clamps the final position, and onItemScrolled receives the row
 * view after every draw. The fields carry state from one gesture frame to the next, so one
 * instance serves one gesture at a time.
 */
package app.reminder

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeRevealCallback(private val maxScrollX: Int, private val onItemScrolled: (View) -> Unit) :
    ItemTouchHelper.Callback() {

    // 初始状态的滑动坐标
    private var dragStartScrollX = 0

    // 初始状态的移动坐标
    private var settleStartDx = 0f

    // 初始状态的滑动坐标
    private var settleStartScrollX = 0

    // 自由滑动状态开始执行判断判断，用于即时执行拖拽开始位置
    private var needsDragStart = false

    fun h() {
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows of view type 10000 get no swipe direction; a row at rest can only be swiped left,
        // and an opened row can also be swiped right.
        val swipeFlags = if (viewHolder.itemViewType == 10000)
            ItemTouchHelper.ACTION_STATE_IDLE
        else if (viewHolder.itemView.scrollX == 0)
            ItemTouchHelper.LEFT// 初始位置为左滑处理，右滑自定义处理
        else
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, swipeFlags)
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // The largest Int value as escape velocity and threshold keeps a fling or long drag from
        // counting as a finished swipe.
        return 0x7FFFFFFF.toFloat()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0x7FFFFFFF.toFloat()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Keeps the final scroll inside 0..maxScrollX.
        if (viewHolder.itemView.scrollX > maxScrollX) {
            viewHolder.itemView.scrollTo(maxScrollX, 0)
        } else if (viewHolder.itemView.scrollX < 0) {
            viewHolder.itemView.scrollTo(0, 0)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // A zero offset marks the start of a gesture, so the current scroll becomes the base for
        // this drag.
        if (dX == 0f) {
            dragStartScrollX = viewHolder.itemView.scrollX
            needsDragStart = true
        }
        if (isCurrentlyActive) {
            // Left drag example: with base 0, dX -50 and maxScrollX 120 the row scrolls to 50, and
            // with dX -200 it is capped at 120. Right drag example: with base 120, dX 30 gives 90,
            // and dX 200 is floored at 0.
            if (viewHolder.itemView.scrollX <= maxScrollX && dX <= 0) {
                // 拖拽中，左滑处理
                viewHolder.itemView.scrollTo(
                    when (val scrollX = dragStartScrollX + -dX.toInt()) {
                        in Int.MIN_VALUE..maxScrollX -> scrollX
                        else -> maxScrollX
                    }, 0
                )
            } else if (dX > 0 && viewHolder.itemView.scrollX >= 0) {
                // 拖拽中，右滑处理
                viewHolder.itemView.scrollTo(
                    when (val scrollX = dragStartScrollX + -dX.toInt()) {
                        in 0..Int.MAX_VALUE -> scrollX
                        else -> 0
                    }, 0
                )
            }
        } else {
            // 自由移动
            if (needsDragStart) {
                // The first settling frame records the scroll and offset that the return animation
                // starts from.
                needsDragStart = false
                settleStartScrollX = viewHolder.itemView.scrollX
                settleStartDx = dX
            }
            // The scroll shrinks in proportion to dX; for example, start 60 at dX -60 becomes 30
            // at dX -30. A row already scrolled to maxScrollX stays open.
            if (viewHolder.itemView.scrollX < maxScrollX) {
                viewHolder.itemView.scrollTo(
                    (settleStartScrollX * dX / settleStartDx).toInt(), 0
                )
            }
        }
        onItemScrolled(viewHolder.itemView)
    }
}
