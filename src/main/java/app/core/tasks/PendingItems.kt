package app.core.tasks

object PendingItems {
    /**
     * The feature types (5005 heart rate, 5006 blood pressure, 5007 blood sugar, 5008 weight,
     * 50010 weather) not used yet in this run; the first is offered next. Shared and
     * unsynchronized, so it must not be touched from several threads at once.
     */
    val pending: ArrayList<Int> = ArrayList()
}
