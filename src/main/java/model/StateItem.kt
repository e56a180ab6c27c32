package model

/** One state the user can give for a heart-rate reading. */
data class StateItem(val title: String, var isSelected: Boolean = false)
