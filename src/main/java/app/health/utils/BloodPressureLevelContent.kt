/*
 * Bundles the title, body text and color resource IDs for one level.
 */
package app.health.utils

data class BloodPressureLevelContent(
    val titleRes: Int,
    val contentRes: Int,
    val colorRes: Int
)
