package app.dialog2

/**
 * One callback for start and one for dismiss.
 */
interface DialogListener {
      fun onStart()
    fun onDismiss()
}
