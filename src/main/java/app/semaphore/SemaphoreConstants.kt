package app.semaphore

// Spin limit, segment size and marker symbols for semaphore segment slots.
object SemaphoreConstants {
    @JvmField val maxSpinCycles   = b.g.Y("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12)

    /**
     * Slot count per segment; SemaphoreSegment sizes its slot array and f() by this value.
     */
    @JvmField val segmentSize       = b.g.Y("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12)

    @JvmField val permitState   = o6.i_2("PERMIT")

    @JvmField val takenState   = o6.i_2("TAKEN")

    @JvmField val brokenState   = o6.i_2("BROKEN")

    @JvmField val cancelledState   = o6.i_2("CANCELLED")
}
