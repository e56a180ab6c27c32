/*
 * Groups sugar values under one integer tag, as an immutable data class.
 */
package app.sugar

data class SugarTag(
    val tag: Int,
    val dataList: List<SugarValue>,
)
