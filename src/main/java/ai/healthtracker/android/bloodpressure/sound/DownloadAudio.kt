package ai.healthtracker.android.bloodpressure.sound

import java.io.IOException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

private val client = OkHttpClient()

/**
 * Fetches the track "<id>.mp3" from the sound server into the activity's cache, reporting the
 * percent read as it goes. The server's address is the system property "server.url". Blocks: call
 * it off the main thread.
 */
fun downloadAudio(
    activity: SoundPlayActivity,
    soudnId: String,
    downloadProgressListener: (Int) -> Unit,
    downloadErrorListener: (Exception) -> Unit,
    downloadCompleteListener: () -> Unit
) {
    try {
        val request = Request.Builder()
            .url("${System.getProperty("server.url")}/sound/${soudnId}.mp3")
            .build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected response code: ${response.code}")
        }
        activity.saveAudioFile(ProgressResponseBody(response.body!!, downloadProgressListener), soudnId)
            .getOrThrow()
        downloadCompleteListener()
    } catch (e: Exception) {
        downloadErrorListener(e)
    }
}

/** The body, telling the listener each new percent of its length as it is read. */
private class ProgressResponseBody(
    private val body: ResponseBody,
    private val listener: (Int) -> Unit
) : ResponseBody() {

    private val source: BufferedSource = object : ForwardingSource(body.source()) {
        var read = 0L
        var percent = -1

        override fun read(sink: Buffer, byteCount: Long): Long {
            val count = super.read(sink, byteCount)
            if (count > 0) read += count
            val now = when {
                count == -1L -> 100
                contentLength() > 0 -> (read * 100 / contentLength()).toInt()
                else -> percent
            }
            if (now != percent) {
                percent = now
                listener(now)
            }
            return count
        }
    }.buffer()

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = source
}
