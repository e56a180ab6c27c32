package app.health.utils

import app.model.ForecastEntry

/**
 * Fixing the type argument in a subclass keeps List<ForecastEntry> readable through reflection at
 * runtime.
 */
class ForecastListTypeToken : pe.a_2<List<ForecastEntry>>()
