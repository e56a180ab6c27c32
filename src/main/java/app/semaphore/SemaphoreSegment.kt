/*
 * Holds a fixed-size array of semaphore slots, sized by SemaphoreConstants.segmentSize, which f()
 * also reports. g marks a slot as cancelled and then calls h().
 */
package app.semaphore

import lh.s_2
import java.util.concurrent.atomic.AtomicReferenceArray

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : s_2<SemaphoreSegment>(id, prev, pointers) {
    override fun f(): Int = SemaphoreConstants.segmentSize
    val slots = AtomicReferenceArray<Any?>(SemaphoreConstants.segmentSize)

    override fun g(index: Int, cause: mg.f_2) {
        slots[index] = SemaphoreConstants.cancelledState
        h()
    }

    override fun toString(): String = "SemaphoreSegment[id=$d, hashCode=${hashCode()}]"
}
