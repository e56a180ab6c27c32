/*
 * A no-argument function that, when invoked, navigates the result fragment back.
 */
package app.heartrate

/**
 * 返回ResultFragment
 */
class ResultBackAction(private val resultFragment: HeartRateResultFragment) : () -> Unit {
    override fun invoke() = resultFragment.navigateBack()
}
