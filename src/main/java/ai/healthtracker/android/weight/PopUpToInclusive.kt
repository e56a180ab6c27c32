package ai.healthtracker.android.weight

import androidx.navigation.PopUpToBuilder

/**
 * Returns a block that makes a popUpTo inclusive.
 */
fun PopUpToInclusive(): (PopUpToBuilder) -> Unit = {
    it.inclusive = true
}
