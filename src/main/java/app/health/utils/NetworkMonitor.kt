/*
 * Reports whether the active network is available, either once or by polling the connectivity
 * service.
 */
package app.health.utils

import android.content.Context
import android.net.ConnectivityManager
import app.core.tasks.AppContextHolder
import kotlinx.coroutines.delay

class NetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Suspends, checking every 500 ms, until an active network reports available. There is no
     * timeout, so only cancellation ends the wait otherwise.
     */
    suspend fun waitingNetworkAvailable() {
        while (true) {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                return
            }

            delay(500)
        }
    }

    fun isNetworkAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isAvailable == true

    companion object {
        /** Whether a network is available now, read through the application context. */
        fun isConnected(): Boolean {
            // Throws if AppContextHolder.context is still null.
            val manager = AppContextHolder.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isAvailable == true
        }
    }
}
