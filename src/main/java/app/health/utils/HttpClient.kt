/*
 * Runs GET requests through one shared OkHttp client. It passes the body text to a caller-supplied
 * callback, which converts it and then receives either the result or an error.
 */
package app.health.utils

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient {

    companion object {
        private var instance: HttpClient? = null

        /**
         * Synchronized, so concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): HttpClient {
            if (instance == null) {
                instance = HttpClient()
            }
            return instance!!
        }
    }

    private val client = OkHttpClient()


    fun <T> request(url: String, callback: ResponseCallback<T>) {

        // The system property "server.url" (for example http://127.0.0.1:8080) names a server that
        // takes the place of every fixed host; the path and query stay.
        val server = System.getProperty("server.url")
        // URL.file is the path plus the query, so only the scheme, host and port are replaced.
        val newUrl = if (server != null) server + java.net.URL(url).file
            else url.replace("203.0.113.10:8081", "api.service.example")

        val request = Request.Builder().url(newUrl).method("GET", null).build()
        try {
            // execute() blocks the calling thread until the response arrives.
            val response = client.newCall(request).execute()

            val str = response.body?.string()

            // A non-success code or a missing body goes to onError with the code. Exceptions from
            // the call, from reading the body, from convert or from onSuccess also reach onError.
            if (response.isSuccessful && str!=null) {
                val data = callback.convert(str)
                @Suppress("UNCHECKED_CAST")
                callback.onSuccess(data as T)
            } else {
                callback.onError(IOException("Unexpected response code: ${response.code}"))
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
