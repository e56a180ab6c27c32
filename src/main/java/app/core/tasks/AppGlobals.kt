package app.core.tasks

/**
 * Seven process-wide flags that NotificationInitAction clears once the reminder list is loaded.
 */
object AppGlobals {
    var flag1 = false
    var flag2 = false
    var flag3 = false
    var flag4 = false
    var flag5 = false
    var flag6 = false
    var flag7 = false
}
