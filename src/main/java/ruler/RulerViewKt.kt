package ruler

/**
 * Counts the taps on the result pages' next-feature cards over the whole run; FunItemView names
 * its analytics event after the count.
 */
object RulerViewKt {
    var clickCount: Int = 0
}
