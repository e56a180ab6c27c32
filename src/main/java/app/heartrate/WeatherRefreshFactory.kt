/*
 * Each call builds a new ResultBackCallback2 for the fragment it was given.
 */
package app.heartrate

class WeatherRefreshFactory(private val fragment: HeartRateResultFragment) : () -> ResultBackCallback2 {
    override fun invoke(): ResultBackCallback2 = ResultBackCallback2(fragment)
}
