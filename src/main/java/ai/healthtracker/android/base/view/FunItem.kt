/*
 * Holds the icon, title, background drawable and button text colour resources for one item; @Keep
 * preserves it through code shrinking.
 */
package ai.healthtracker.android.base.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class FunItem(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @DrawableRes val bgResId: Int,
    @ColorInt val btnTextColor: Int
)
