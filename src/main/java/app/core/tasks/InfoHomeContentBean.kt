/*
 * Holds one home-screen content entry. JvmField exposes its two type values to Java as plain
 * fields.
 */
package app.core.tasks

data class InfoHomeContentBean(
    val readNum: String,
    val likeNum: String,
    val isHot: Boolean,
    val imageRes: Int,
    val contentRes: Int,
    @JvmField val infoDetType: Int,
    @JvmField val infoType: Int,
)
