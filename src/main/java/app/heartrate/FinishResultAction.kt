/*
 * Navigates the fragment back, calls navigateInResult, then finishes the host activity only if one
 * is attached.
 */
package app.heartrate

import ai.healthtracker.android.base.view.navigateInResult

/**
 * 结束ResultFragment
 */
class FinishResultAction(private val resultFragment: HeartRateResultFragment) : () -> Unit {
    override fun invoke() {
        resultFragment.navigateBack()
        navigateInResult()
        resultFragment.activity?.finish()
    }
}
