/*
 * Wraps an enum's constants array as a read-only, serializable list. Lookups use the element's
 * ordinal as the array index and check identity, so they take constant time. Serialization swaps
 * in a SerializedEnumEntries proxy.
 */
package enums

import b.TagMessages
import java.io.Serializable

@OptIn(ExperimentalStdlibApi::class)
internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val length = size
        if (index !in 0..<length)
            throw IndexOutOfBoundsException(TagMessages.format("index: ", index, ", size: ", length))

        return entries[index]
    }

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // An out-of-range ordinal, or a different constant at that slot, gives false instead of
        // throwing.
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element)
            ordinal
        else
            -1
    }

    override fun lastIndexOf(element: T): Int {
        // Enum constants are unique, so the first and last index are the same.
        return indexOf(element)
    }

    // Serialized through a proxy that only keeps the enum class
    private fun writeReplace(): Any {
        return SerializedEnumEntries(entries)
    }
}
