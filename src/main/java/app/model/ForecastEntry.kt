package app.model

/**
 * One server of the city-by-IP lookup's list, nearest first: its place name and coordinates, as
 * the lookup writes them (strings).
 */
class ForecastEntry(val lat: String, val lon: String, val name: String)
