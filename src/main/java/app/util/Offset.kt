package app.util

/** A small random jitter, never 0, so a shown heart rate changes: -2, -1, 1 or 2 bpm. */
fun offset(): Int = listOf(-2, -1, 1, 2).random()
