/*
 * When invoked, starts the result flow for the held result fragment.
 */
package app.heartrate

/**
 * 关闭ResultFragment后的动作
 */
class ResultCloseAction(private val resultFragment: HeartRateResultFragment) : () -> Unit {
    override fun invoke() = HeartRateResultFragment.startResultFlow(resultFragment)
}
