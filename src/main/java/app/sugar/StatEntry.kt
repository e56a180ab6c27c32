package app.sugar

/** One row of the 30-day statistics: a level (0 normal, 1 high, 2 low, 3 very high) and its count. */
data class StatEntry(val level: Int, val value: Int)
