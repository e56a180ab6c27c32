package work.constraints

import model.WorkSpec

/**
 * Callback interface for use with {@link WorkConstraintsTracker}.
 *
 */
interface ConstraintsCallback {
    /**
     * @param workSpecs List of WorkSpecs that no constraint controller currently holds back.
     */
    fun onConstrained(workSpecs: List<WorkSpec?>)

    /**
     * @param workSpecs List of WorkSpecs reported by a controller whose constraint is not met.
     */
    fun onAllConstrained(workSpecs: ArrayList<WorkSpec>)
}
