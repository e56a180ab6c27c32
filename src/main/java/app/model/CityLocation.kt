/*
 * Holds a city's name, coordinates, altitude and region code.
 */
package app.model

class CityLocation(
    val cityName: String,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val regionCode: Int
) {

}
