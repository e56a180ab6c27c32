package app.health.utils

import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Callback contract for a response. onSuccess may throw IO or XML parsing exceptions, failures
 * arrive through onError, and convert maps the raw text.
 */
interface ResponseCallback<T> {
    @Throws(IOException::class, XmlPullParserException::class)
    fun onSuccess(response: T)
    fun onError(e: Exception)
    fun convert(response: String?): String?
}
