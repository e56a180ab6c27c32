package ai.healthtracker.android.base.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Parent of the app's screens. SplashAct tells them apart from other activities by this type when
 * it closes screens on a hot start.
 */
open class BaseActivity : AppCompatActivity()
