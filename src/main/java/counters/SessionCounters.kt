package counters

/** Per-session counts, set back to zero each time the app returns to the foreground. */
object SessionCounters {
    var eventCount = 0
    var actionCount = 0
}
