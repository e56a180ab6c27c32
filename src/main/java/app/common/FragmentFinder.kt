package app.common

/**
 * Holds the loading states a model registers when it is created; each is kept once.
 */
object FragmentFinder {
    val registered = mutableSetOf<Any>()

    fun register(state: Any) {
        registered.add(state)
    }
}
