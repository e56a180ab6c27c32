package ai.healthtracker.android.base.view.highlightpro.parameter

import ai.healthtracker.android.base.view.highlightpro.shape.RectShape
import android.view.View

/** What one guide step shows: the view to highlight, its outline and the tips placed beside it. */
class HighlightParameter private constructor(
    val highlightView: View?,
    val tipsView: View?,
    val highlightShape: RectShape?,
    val highlightHorizontalPadding: Float,
    val constraints: List<Constraints>,
    val marginOffset: MarginOffset,
) {
    class Builder {
        private var highlightView: View? = null
        private var tipsView: View? = null
        private var highlightShape: RectShape? = null
        private var horizontalPadding = 0f
        private var constraints: List<Constraints> = emptyList()
        private var marginOffset = MarginOffset()

        fun setHighlightView(view: View) = apply { highlightView = view }
        fun setTipsView(view: View) = apply { tipsView = view }
        fun setHighlightShape(shape: RectShape) = apply { highlightShape = shape }
        fun setHighlightHorizontalPadding(padding: Float) = apply { horizontalPadding = padding }
        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }
        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }
        fun build() = HighlightParameter(highlightView, tipsView, highlightShape, horizontalPadding, constraints, marginOffset)
    }
}
