package enums

import java.io.Serializable

@OptIn(ExperimentalStdlibApi::class)
internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * The array's component type is the enum class, so only that is stored.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    // Rebuilds the entries from the enum class on deserialization
    private fun readResolve(): Any {
        return enumEntries(enumClass.enumConstants)
    }
}
