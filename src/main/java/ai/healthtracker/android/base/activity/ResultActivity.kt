package ai.healthtracker.android.base.activity

/**
 * Parent of the screens that show a measurement's result.
 */
open class ResultActivity : BaseActivity()
