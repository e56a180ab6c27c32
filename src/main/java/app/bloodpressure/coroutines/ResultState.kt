package app.bloodpressure.coroutines

/**
 * Loading is the only subtype, so a when over ResultState has a single branch.
 */
sealed class ResultState {

    /** A load is in progress. */
    data object Loading : ResultState()
}
