/*
 * Feeds ruler values into HeightPickerDialog as centimetres: both callbacks skip null or
 * unparseable strings, store the value in heightCm and show its truncated whole part, so 175.9
 * displays as 175.
 */
package app.dialog3

import ai.healthtracker.android.weight.view.RulerView

internal class CmResultListener(private val dialog: HeightPickerDialog) : RulerView.ResulterListener {
    override fun onValueChanged(result: String?) {
        result?.toFloatOrNull()?.let {
            dialog.heightCm = it
            dialog.binding.tvValue.text = "${it.toInt()}"
        }
    }

    override fun onValueSettled(result: String?) {
        result?.toFloatOrNull()?.let {
            dialog.heightCm = it
            dialog.binding.tvValue.text = "${it.toInt()}"
        }
    }
}
