package ai.healthtracker.android.base.view.highlightpro.parameter

/** Extra space in px between the tips view and the highlight. */
data class MarginOffset(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
