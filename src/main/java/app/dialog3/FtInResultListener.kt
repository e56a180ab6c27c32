/*
 * Feeds ruler values into HeightPickerDialog as inches: both callbacks skip null or unparseable
 * strings, store the value converted to centimetres in heightCm, and show it as feet and inches.
 */
package app.dialog3

import ai.healthtracker.android.weight.view.RulerView

internal class FtInResultListener(private val dialog: HeightPickerDialog) :
    RulerView.ResulterListener {
    override fun onValueChanged(result: String?) {
        result?.toFloatOrNull()?.let {
            // For 70.6 the stored height is about 179.32 cm, the whole inches are 70, and it shows
            // as 5' 10''.
            dialog.heightCm = 2.54f * it
            val heightIn = it.toInt()
            val feet: Int = heightIn / 12
            val inches: Int = heightIn % 12
            dialog.binding.tvValue.text = "${feet}' ${inches}''"
        }
    }

    override fun onValueSettled(result: String?) {
        result?.toFloatOrNull()?.let {
            dialog.heightCm = 2.54f * it
            val heightIn = it.toInt()
            val feet: Int = heightIn / 12
            val inches: Int = heightIn % 12
            dialog.binding.tvValue.text = "${feet}' ${inches}''"
        }
    }
}
