/*
 * Gson type token that keeps the generic List<ForecastEntry> type at runtime.
 */
package app.health.utils

import app.model.ForecastEntry
import com.google.gson.reflect.TypeToken

class ForecastListTypeToken : TypeToken<List<ForecastEntry>>()
