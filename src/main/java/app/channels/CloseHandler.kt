/*
 * Callback run on channel close, given the cause or null.
 */
package app.channels

typealias CloseHandler = (cause: Throwable?) -> Unit
