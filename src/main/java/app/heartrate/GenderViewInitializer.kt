/*
 * Shows which of two gender options is chosen and makes each option's views clickable. Loading
 * launches GetGenderCoroutine on the IO dispatcher in the view model's scope. While the fragment
 * is started, it collects genderFlow and restyles both options for every emitted value. Clicks go
 * through an ActionClickListener built for each view from its list position, the constant 1 and
 * the fragment.
 */
package app.heartrate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import app.click.ActionClickListener
import app.heartrate.viewmodel.GetGenderCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GenderViewInitializer(
    private val heartRateStateFragment: HeartRateStateFragment,
    private val lifecycleCoroutineScope: CoroutineScope,
    private val genderMaleIcon: ImageView,
    private val genderMaleText: TextView,
    private val genderMaleColor: Int,
    private val genderFemaleIcon: ImageView,
    private val genderFemaleText: TextView,
    private val genderFemaleColor: Int,
    private val listOfAllGenderViews: List<View>,
) {
    fun initGenderView() {
        lifecycleCoroutineScope.launch {
            GenderLoadJob(
                heartRateStateFragment,
                genderMaleIcon,
                genderMaleText,
                genderMaleColor,
                genderFemaleIcon,
                genderFemaleText,
                genderFemaleColor,
            ).run()
        }
        // The click binding runs in its own coroutine so it does not wait for the gender
        // collection, which suspends for as long as genderFlow keeps emitting.
        lifecycleCoroutineScope.launch { GenderClickBinder(heartRateStateFragment, listOfAllGenderViews).run() }
    }

    private class GenderLoadJob(
        private val heartRateStateFragment: HeartRateStateFragment,
        private val genderMaleIcon: ImageView,
        private val genderMaleText: TextView,
        private val genderMaleColor: Int,
        private val genderFemaleIcon: ImageView,
        private val genderFemaleText: TextView,
        private val genderFemaleColor: Int,
    ) {
        suspend fun run() {
            val viewModel = heartRateStateFragment.heartRateViewModel
            // This is launched in the view model's scope, so it is not cancelled together with
            // lifecycleCoroutineScope.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = GetGenderCoroutine(viewModel))

            // Collection pauses while the fragment is below STARTED and resumes on the next start.
            heartRateStateFragment.whenStarted {
                viewModel.genderFlow.collect(
                    GenderStateCollector(
                        genderMaleIcon,
                        genderMaleText,
                        genderMaleColor,
                        genderFemaleIcon,
                        genderFemaleText,
                        genderFemaleColor,
                    ),
                )
            }
        }
    }

    private class GenderStateCollector(
        private val genderMaleIcon: ImageView,
        private val genderMaleText: TextView,
        private val genderMaleColor: Int,
        private val genderFemaleIcon: ImageView,
        private val genderFemaleText: TextView,
        private val genderFemaleColor: Int,
    ) : FlowCollector<Int> {
        /**
         * The two color fields work as selected and unselected colors rather than as colors for
         * each option. The chosen option gets genderMaleColor and alpha 1.0, and the other option
         * gets genderFemaleColor and alpha 0.2. For a value of 2, the first option's text takes
         * genderFemaleColor and the second option's text takes genderMaleColor.
         */
        override suspend fun emit(value: Int) {
            // Value 1 highlights the first option, anything else the second
            if (value == 1) {
                genderMaleIcon.alpha = 1.0f
                genderMaleText.setTextColor(genderMaleColor)
                genderFemaleIcon.alpha = 0.2f
                genderFemaleText.setTextColor(genderFemaleColor)
            } else {
                genderMaleIcon.alpha = 0.2f
                genderMaleText.setTextColor(genderFemaleColor)
                genderFemaleIcon.alpha = 1.0f
                genderFemaleText.setTextColor(genderMaleColor)
            }
        }
    }

    private class GenderClickBinder(
        private val heartRateStateFragment: HeartRateStateFragment,
        private val listOfAllGenderViews: List<View>,
    ) {
        /**
         * This does not suspend; launching it from a coroutine only delays it until the scope's
         * dispatcher runs it.
         */
        fun run() {
            // Each view's position in listOfAllGenderViews is passed to its listener. Reordering
            // the list therefore changes the index that a click on a given view reports.
            listOfAllGenderViews.forEachIndexed { index, view ->
                view.setOnClickListener(
                    ActionClickListener(
                        index,
                        1,
                        heartRateStateFragment,
                    ),
                )
            }
        }
    }
}
