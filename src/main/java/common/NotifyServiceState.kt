package common

/** Set by NotifyService once it runs; the splash starts the service only while this is false. */
var isNotifyServiceStarted = false
