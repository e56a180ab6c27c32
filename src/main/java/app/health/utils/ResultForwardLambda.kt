package app.health.utils

import app.model.CityLocation

/**
 * Passes each received CityLocation unchanged to the wrapped callback.
 */
class ResultForwardLambda(
    private val callback: (CityLocation) -> Unit
) : Function1<CityLocation, Unit> {
    override fun invoke(location: CityLocation) {
        callback(location)
    }
}
