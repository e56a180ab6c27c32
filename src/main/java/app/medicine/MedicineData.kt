/*
 * Mutable record of one scheduled dose and whether and when it was taken.
 */
package app.medicine

data class MedicineData(
    val id: Long,
    var timeOfDay: Int,
    var hour: Int,
    var minute: Int,
    var isTaken: Boolean,
    var takenTime: Long
)
