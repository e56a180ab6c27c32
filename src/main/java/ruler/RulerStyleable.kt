package ruler

/** Counts the starts of the sugar result screen in this process, for its page events. */
object RulerStyleable {
    var pageCount = 0
}
