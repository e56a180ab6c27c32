package ai.healthtracker.android.weight

import control.state.j0_2

/**
 * Returns a block that sets a to true on the j0_2 it receives.
 */
fun PopUpToInclusive(): (j0_2) -> Unit = {
    it.a = true
}
