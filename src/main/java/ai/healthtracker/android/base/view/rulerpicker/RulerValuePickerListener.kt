package ai.healthtracker.android.base.view.rulerpicker

/**
 * Told of the ruler's value: while it is dragged, and once it settles.
 */
interface RulerValuePickerListener {
    fun onValueChange(selectedValue: Int)

    fun onIntermediateValueChange(selectedValue: Int)
}
