package app.router.support

/**
 * Interface to observe network connectivity
 */
interface NetworkStateMonitor {

    /**
     * Return true if device is connected to a network
     */
    fun isConnected(): Boolean

    /**
     * Cancel the observation of network
     */
    fun shutdown()

    /**
     * Receives the overall state, meaning whether any network has internet, rather than
     * per-network events.
     */
    interface NetworkStateListener {

        /**
         * Notify the change of network connectivity
         */
        fun onNetworkChanged(isConnected: Boolean)
    }
}
