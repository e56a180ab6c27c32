/*
 * Groups one home-screen category's title, image, colour, type and content entries.
 */
package app.core.tasks

data class InfoHomeBean(
    val titleRes: Int,
    val titleImageRes: Int,
    val color: Int,
    @JvmField val type: Int,
    val list: List<InfoHomeContentBean>,
)
