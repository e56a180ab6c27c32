/*
 * A function object that builds a new BackPressCallback for the same fragment each time it is
 * invoked.
 */
package bloodpressure.view

import ai.healthtracker.android.bloodpressure.record.BloodPressureFragment

internal class BackPressCallbackFactory(private val fragment: BloodPressureFragment) : () -> BackPressCallback {
    override fun invoke(): BackPressCallback = BackPressCallback(fragment)
}
