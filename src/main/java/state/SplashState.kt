package state

/**
 * Splash state kept for the life of the process. showFirst makes only the first cold start use
 * the short progress fill; the callbacks are cleared by SplashAct before each run.
 */
object SplashState {
    var callbackA: (() -> Unit)? = null
    var callbackB: (() -> Unit)? = null
    var callbackC: (() -> Unit)? = null
    var showFirst: Boolean = true
}
