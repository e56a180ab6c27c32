package ai.healthtracker.android.base.view.highlightpro.parameter

/** Where the tips view sits against the highlighted view; two of them combine with `+`. */
enum class Constraints {
    CenterHorizontalOfHighlight, TopToBottomOfHighlight, BottomToTopOfHighlight;

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
