package app.health.utils

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.delay

class NetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    suspend fun waitingNetworkAvailable() {
        // Polls every 500 ms and suspends until a network is available; cancellation takes effect
        // at delay.
        while (true) {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                return
            }

            delay(500)
        }
    }
}
