package ai.healthtracker.android.bloodpressure

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (build/start.sh [route]), not a test: surefire leaves it out of the normal
 * run, and -Dtest=StartRunner runs it. It starts BaseApp and the launcher activity, runs the main
 * looper until the splash hands over, prints the activity in front and the texts it shows, and
 * draws the screen into target/start-home.png. With -Droute=/press/main it then opens that route
 * through ARouter, as a home card does, and prints and draws that screen too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        val home = LaunchFlow.start()
        show(home, "home")
        val route = System.getProperty("route").orEmpty()
        if (route.isNotEmpty()) {
            ARouter.getInstance().build(route).navigation(home)
            show(LaunchFlow.follow(home), route.trim('/').replace('/', '-'))
        }
    }

    private fun show(activity: Activity, name: String) {
        val decor = activity.window.decorView
        println("In front: ${activity.javaClass.name}")
        texts(decor).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
