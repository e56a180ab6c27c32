/*
 * A sealed state type with a single case, Loading, which MainModel registers with FragmentFinder.
 */
package app.bloodpressure.coroutines

sealed class ScanState {
    data object Loading : ScanState()
}
