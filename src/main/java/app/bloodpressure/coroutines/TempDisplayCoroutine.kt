package app.bloodpressure.coroutines

import android.content.Context
import app.core.tasks.AppContextHolder
import app.extensions.tempHandoff
import app.extensions.getTempUnit
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.tempDisplay(fragment: HomeFragment, temperature: Double, context: Context) {
    // Shows the converted whole-degree temperature followed by its unit
    val titleText = fragment._binding.titleText
    titleText.text = StringBuilder()
        .append(tempHandoff(temperature, context))
        .append(getTempUnit(context))
        .toString()
    // Asks the view model to load data for the converted temperature
    val viewModel = fragment.viewModel
    // This uses the same conversion as the title, so the view model loads the number shown,
    // without its unit.
    val temp = tempHandoff(temperature, context).toString()
    refreshWeatherCoroutine(viewModel, temp, AppContextHolder.tempName, AppContextHolder.tempType ?: 0, context)
}
