/*
 * Data for one large home card: bgIcon, title, data and dataUnit feed the card's views, while
 * needDiff and lastDiff choose the change arrow; every instance reports viewType 0.
 */
package app.clicks

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

data class HomeBigItem(
    val type: Int,
    val bg: Int,
    val bgIcon: Int,
    @StringRes val title: Int,
    @ColorInt val titleColor: Int,
    var data: String,
    var dataUnit: String? = null,
    var dataState: String,
    @ColorInt var stateBg: Int,
    val path: String,
    var timeDiff: String? = null,
    var needDiff: Boolean = false,
    var lastDiff: Float? = null
): HomeItem(TYPE_BIG){
    companion object {
        const val TYPE_BIG = 0
    }
}
