/*
 * Builds the highlight settings for the blood-pressure guide step each time it is invoked. The
 * given view is outlined with a rectangle stroke, and a tips bubble with the blood-pressure guide
 * text sits below it. HomeGuideCoroutine passes it to HighlightPro for the item at recycler
 * position 1.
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
import n0.GuideTipsView

class BpHighlightParamLambda(private val view: View, private val fragment: HomeFragment) :
    Function0<HighlightParameter> {
    override fun invoke(): HighlightParameter = HighlightParameter.Builder()
        .setHighlightView(view)
        .setTipsView(
            GuideTipsView(fragment.requireContext()).apply {
                setTipsResId(blood.heartrate.bloodsugar.blood.R.string.guide_tips_bp)
                setBackgroundResId(blood.heartrate.bloodsugar.blood.R.mipmap.bg_bubble_guide_tips_up)
            },
        )
        .setHighlightShape(
            RectShape(getDp(12f), getDp(12f), 0f).apply {
                paint =
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        isDither = true
                        color = Color.parseColor("#FFFFD200")
                        // STROKE paints only the outline, so the highlighted item stays visible
                        // inside the frame.
                        style = Paint.Style.STROKE
                        strokeWidth = getDp(3f)
                    }
            },
        )
        .setHighlightHorizontalPadding(getDp(0f))
        .setConstraints(Constraints.CenterHorizontalOfHighlight + Constraints.TopToBottomOfHighlight)
        .setMarginOffset(MarginOffset(0, getDp(13f).toInt(), 0, 0))
        .build()
}
