/*
 * Pairs a whole-number foot count with an inch count.
 */
package app.health.utils

data class FootInch(val foot: Int, val inch: Int)
