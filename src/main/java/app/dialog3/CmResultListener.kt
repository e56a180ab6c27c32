package app.dialog3

import ai.healthtracker.android.weight.view.RulerView

/**
 * Here the ruler reports centimetres; null or unparsable results are ignored, and the label shows
 * whole centimetres, truncated.
 */
internal class CmResultListener(private val dialog: HeightPickerDialog) : RulerView.ResultListener {
    override fun onScrollResult(result: String?) {
        result?.toFloatOrNull()?.let {
            dialog.heightCm = it
            dialog.binding.tvValue.text = "${it.toInt()}"
        }
    }

    override fun onChooseResult(result: String?) {
        result?.toFloatOrNull()?.let {
            dialog.heightCm = it
            dialog.binding.tvValue.text = "${it.toInt()}"
        }
    }
}
