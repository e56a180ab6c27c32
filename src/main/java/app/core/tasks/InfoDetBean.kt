/*
 * Holds display data for one detail page: image, counters, flags and its sections.
 */
package app.core.tasks

data class InfoDetBean(
    val imgRes: Int,
    val type: Int,
    val infoDetType: Int,
    val isHot: Boolean,
    val readNum: String,
    val likeNum: String,
    val list: List<InfoDetChildBean>,
)
