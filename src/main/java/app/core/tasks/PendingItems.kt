package app.core.tasks

object PendingItems {
    /**
     * Shared, unsynchronized and untyped, so callers cast elements and must not touch it from
     * several threads at once.
     */
    val pending: ArrayList<Any> = ArrayList()
}
