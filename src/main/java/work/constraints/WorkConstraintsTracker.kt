/*
 * Combines seven constraint controllers and reports to an optional callback which WorkSpecs are
 * held back or free to run. The controllers cover battery charging, battery not low, storage not
 * low and four network conditions. Controllers report into onConstraintMet or onConstraintNotMet.
 * Met reports are filtered through isConstrained, which checks every controller, before they reach
 * onConstrained. All methods serialize on one lock. Controllers report here only after
 * replaceTrackerWorkSpecs has set this object as their callback.
 */
package work.constraints

import controllers.BatteryNotLowController
import controllers.BooleanConstraintController
import controllers.ConstraintController
import controllers.NetworkConnectedController
import controllers.NetworkMeteredController
import controllers.NetworkNotRoamingController
import controllers.NetworkUnmeteredController
import model.WorkSpec
import trackers.Trackers
import work.Logger
import java.util.Objects

@Suppress("UNCHECKED_CAST")
class WorkConstraintsTracker(trackerSet: Trackers, callback: ConstraintsCallback?) :
    ConstraintController.OnConstraintUpdatedCallback {

    private val callback: ConstraintsCallback?
    private val trackers: Array<ConstraintController<Any>>
    /**
     * Guards each callback and public method, so controller reports, replacement and reset never
     * interleave.
     */
    private val lock = Any()

    init {
        this.callback = callback

        // The unchecked cast lets controllers of different value types share one array typed for
        // Any values.
        trackers = arrayOf(
            BooleanConstraintController(trackerSet.batteryChargingTracker, 0),
            BatteryNotLowController(trackerSet.batteryNotLowTracker),
            BooleanConstraintController(trackerSet.storageNotLowTracker, 1),
            NetworkConnectedController(trackerSet.networkStateTracker),
            NetworkUnmeteredController(trackerSet.networkStateTracker),
            NetworkNotRoamingController(trackerSet.networkStateTracker),
            NetworkMeteredController(trackerSet.networkStateTracker)
        ) as Array<ConstraintController<Any>>
    }

    /**
     * Forwarded unfiltered: one unmet constraint is enough to hold work back.
     */
    override fun onConstraintNotMet(workSpecIds: ArrayList<WorkSpec>) {
        synchronized(lock) {
            callback?.onAllConstrained(workSpecIds)
        }
    }

    override fun onConstraintMet(workSpecIds: ArrayList<WorkSpec>) {
        synchronized(lock) {
            val constrainedWorkSpecs = mutableListOf<WorkSpec>()
            for (workSpec in workSpecIds) {
                // A WorkSpec is passed on only if no controller, including ones other than the
                // reporter, still holds it back.
                if (isConstrained(workSpec.id)) {
                    constrainedWorkSpecs.add(workSpec)
                }
            }
            for (workSpec in constrainedWorkSpecs) {
                // Only the logger lookup remains; no message is written.
                val log = Logger.get()
                val debug = ConstraintsLog.DEFAULT_VALUE
                val container = Objects.toString(workSpec)
                log.javaClass
            }
            // Called even when the filtered list is empty.
            callback?.onConstrained(constrainedWorkSpecs)
        }
    }

    /** Returns true when no controller currently constrains the WorkSpec with this id. */
    fun isConstrained(workSpecId: String): Boolean {
        // JVM monitors are reentrant, so the call from onConstraintMet while it holds this lock
        // does not deadlock.
        synchronized(lock) {
            var controllersForId: ConstraintController<Any>? = null
            for (controller in trackers) {
                controller.javaClass
                val currentValue = controller.currentValue
                // Only controllers with a known value that currently constrains are consulted; the
                // first one that tracks the id ends the search.
                if (currentValue != null && controller.isConstrained(currentValue)) {
                    if (controller.matchingWorkSpecIds.contains(workSpecId)) {
                        controllersForId = controller
                        break
                    }
                }
            }

            if (controllersForId != null) {
                // Only the logger lookup remains; no message is written.
                val log = Logger.get()
                val debug = ConstraintsLog.DEFAULT_VALUE
                log.javaClass
            }
            // True means free to run: if only the unmetered controller is constraining and it
            // tracks this id, the result is false.
            return controllersForId == null
        }
    }

    /**
     * Detaches every controller, replaces the WorkSpecs each one tracks and attaches this
     * tracker again.
     */
    fun replaceTrackerWorkSpecs(workSpecs: Collection<WorkSpec>) {
        synchronized(lock) {
            for (controller in trackers) {
                // Detach pass: each attached controller is cleared and given updateCallback with
                // null and its current value.
                if (controller.callback != null) {
                    controller.callback = null
                    controller.updateCallback(null, controller.currentValue)
                }
            }

            for (controller in trackers) {
                // Every controller is handed the same full collection.
                controller.replace(workSpecs)
            }

            for (controller in trackers) {
                // Reattach pass: each controller gets this tracker back along with its current
                // value, after its WorkSpecs were replaced.
                if (controller.callback != this) {
                    controller.callback = this
                    controller.updateCallback(this, controller.currentValue)
                }
            }
        }
    }

    /** Clears each controller's WorkSpecs and removes it from its tracker. */
    fun reset() {
        synchronized(lock) {
            for (controller in trackers) {
                // Controllers without WorkSpecs are skipped, so their tracker listener is left
                // untouched.
                if (controller.matchingWorkSpecs.isEmpty()) continue
                controller.matchingWorkSpecs.clear()
                controller.tracker.removeListener(controller)
            }
        }
    }
}
