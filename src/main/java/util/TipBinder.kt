package util

import android.content.Context
import blood.heartrate.bloodsugar.blood.R
import ui.binding2.IconTitleBinding

/** Fills the tip cards of the heart-rate tips screen. */
object TipBinder {
    private val titles = intArrayOf(
        R.string.heart_rate_tip_1_title, R.string.heart_rate_tip_2_title, R.string.heart_rate_tip_3_title,
        R.string.heart_rate_tip_4_title, R.string.heart_rate_tip_5_title,
    )
    private val contents = intArrayOf(
        R.string.heart_rate_tip_1_content, R.string.heart_rate_tip_2_content, R.string.heart_rate_tip_3_content,
        R.string.heart_rate_tip_4_content, R.string.heart_rate_tip_5_content,
    )

    /** Shows tip [index] (1 to 5) in [view]; nothing without a context. */
    fun bindTip(view: IconTitleBinding, context: Context?, index: Int) {
        context ?: return
        view.icon.setImageResource(R.drawable.heart_rate_mood)
        view.titleText.text = context.getString(titles[index - 1])
        view.contentText.text = context.getString(contents[index - 1])
    }
}
