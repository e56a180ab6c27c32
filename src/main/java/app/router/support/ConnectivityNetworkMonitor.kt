/*
 * Tracks whether any network with internet capability is up and tells the listener after each
 * change. Construction registers the callback, so events can arrive as soon as the constructor
 * returns; shutdown unregisters it and ends the observation.
 */
package app.router.support

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Observes network connectivity using [ConnectivityManager]
 */

@SuppressLint("MissingPermission")
class ConnectivityNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkStateMonitor.NetworkStateListener
) : NetworkStateMonitor {
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyConnectivity(network, true)
        }

        override fun onLost(network: Network) {
            notifyConnectivity(network, false)
        }
    }

    init {
        // The request limits onAvailable and onLost to networks that have internet capability.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks.any { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Recomputes the overall state instead of forwarding the single event. The changed network
     * counts as avail, whatever its capabilities report, and every other network is checked for
     * internet capability. Example: Wi-Fi is lost while cellular still has internet, so the
     * listener gets true.
     */
    private fun notifyConnectivity(availableNetwork: Network, avail: Boolean) {
        val hasNetworkConnection = connectivityManager.allNetworks.any { network ->
            val connected = if (network == availableNetwork) {
                avail
            } else {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            connected
        }
        listener.onNetworkChanged(hasNetworkConnection)
    }
}
