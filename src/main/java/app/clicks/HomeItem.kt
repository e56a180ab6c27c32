/*
 * Sealed base of home rows; viewType tells the adapter which holder and layout to create.
 */
package app.clicks

sealed class HomeItem(val viewType: Int)
