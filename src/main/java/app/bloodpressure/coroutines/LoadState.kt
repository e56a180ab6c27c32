package app.bloodpressure.coroutines

/**
 * Loading is the only subtype, so a when over LoadState has a single branch.
 */
sealed class LoadState {

    /** A load is in progress. */
    data object Loading : LoadState()
}
