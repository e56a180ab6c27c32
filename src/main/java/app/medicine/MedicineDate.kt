/*
 * Pairs a weekday label with a date label; isToday defaults to false.
 */
package app.medicine

data class MedicineDate(
    val todayWeek: String,
    val todayDate: String, val isToday: Boolean = false
)
