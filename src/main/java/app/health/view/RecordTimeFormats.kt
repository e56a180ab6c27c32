/*
 * Shares one formatter that renders record times as month-day, then 24-hour time.
 */
package app.health.view

import java.text.SimpleDateFormat
import java.util.Locale

object RecordTimeFormats {
   val recordTimeFormat: SimpleDateFormat = SimpleDateFormat("MM-dd,HH:mm", Locale.getDefault())

}
