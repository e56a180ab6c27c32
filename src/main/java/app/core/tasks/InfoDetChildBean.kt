/*
 * One mutable section of a detail page, with every field defaulting to zero or false.
 */
package app.core.tasks

data class InfoDetChildBean(
    var titleRes: Int = 0,
    var secTitleRes: Int = 0,
    var contentRes: Int = 0,
    var isEnd: Boolean = false
)
