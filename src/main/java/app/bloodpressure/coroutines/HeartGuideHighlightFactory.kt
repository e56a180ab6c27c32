/*
 * Builds the highlight settings for one guide step: the given view gets an outlined frame, and a
 * tips bubble is centered below it, 13dp clear of its bottom edge. Each invoke makes a new tips
 * view and paint from the fragment's context, so the fragment must be attached, since
 * requireContext throws otherwise.
 */
package app.bloodpressure.coroutines

import ai.healthtracker.android.base.view.highlightpro.parameter.Constraints
import ai.healthtracker.android.base.view.highlightpro.parameter.HighlightParameter
import ai.healthtracker.android.base.view.highlightpro.parameter.MarginOffset
import ai.healthtracker.android.base.view.highlightpro.shape.RectShape
import ai.healthtracker.android.base.view.highlightpro.util.getDp
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import blood.heartrate.bloodsugar.blood.R
import n0.GuideTipsView

class HeartGuideHighlightFactory(
    private val highlightView: View,
    private val fragment: HomeFragment,
) : Function0<HighlightParameter> {

    override fun invoke(): HighlightParameter = HighlightParameter.Builder()
        .setHighlightView(highlightView)
        .setTipsView(GuideTipsView(fragment.requireContext()).apply {
            // The upward-pointing bubble background matches the constraints below, which hang the
            // bubble under the highlight.
            setTipsResId(R.string.guide_tips_hr)
            setBackgroundResId(R.mipmap.bg_bubble_guide_tips_up)
        })
        .setHighlightShape(
            RectShape(
                getDp(12f),
                getDp(12f),
                0f,
            ).apply {
                // Stroke style draws only an outline, so the framed view itself stays visible.
                setPaint(Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    color = Color.parseColor("#FFFFD200")
                    style = Paint.Style.STROKE
                    strokeWidth = getDp(3f)
                })
            }
        )
        .setHighlightHorizontalPadding(getDp(0f))
        .setConstraints(Constraints.CenterHorizontalOfHighlight + Constraints.TopToBottomOfHighlight)
        .setMarginOffset(MarginOffset(top = getDp(13f).toInt()))
        .build()
}
