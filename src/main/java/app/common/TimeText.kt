package app.common

import blood.heartrate.bloodsugar.blood.R

/** The part of the day an hour (0 to 23) falls in, as its label: before 12, before 18, later. */
fun getTimeTextRes(hour: Int): Int = when {
    hour < 12 -> R.string.med_morning
    hour < 18 -> R.string.med_afternoon
    else -> R.string.med_evening
}

/** The same mapping, for the medication list's timeOfDay. */
fun Int.toTimePeriod(): Int = getTimeTextRes(this)
