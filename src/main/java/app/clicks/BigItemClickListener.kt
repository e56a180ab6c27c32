package app.clicks

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A home card's click: opens the card's screen by its route. In the compact list of a result
 * page, the list's own onItemClick runs first.
 */
class BigItemClickListener(
    private val holder: HomeAdapter.BigItemHolder,
    private val compact: Boolean,
    private val onItemClick: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing is bound yet before the first bind.
        val item = holder.item ?: return
        if (compact) {
            onItemClick()
        }
        ARouter.getInstance().build(item.path).navigation(v.context)
    }
}
