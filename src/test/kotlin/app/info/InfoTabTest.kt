/*
 * Drives the articles tab from MainAct to an article page and back through a category's title
 * list. Robolectric records started activities without launching them, so each intent is taken
 * from shadowOf(app).nextStartedActivity and its activity is built by hand. InfoDetAct gets its
 * article from the INFO_TYPE and INFO_DET_TYPE extras. A like is stored through infoDao under the
 * article's detail id, and a reopened page shows it and takes no second one.
 */
package app.info

import ai.healthtracker.android.base.core.DataCore
import ai.healthtracker.android.bloodpressure.MainAct
import ai.healthtracker.android.bloodpressure.info.InfoDetAct
import ai.healthtracker.android.bloodpressure.info.InfoTitleAct
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.tasks.InfoCatalog
import blood.heartrate.bloodsugar.blood.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: BaseApp's start fills the app-wide database and DataStore singletons.
@Config(instrumentedPackages = ["app.info"])
class InfoTabTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds; the detail page loads on the IO dispatcher. */
    private fun waitFor(condition: () -> Boolean) {
        // The wait gives up after five seconds, and the assertion below then fails the test.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun openDetail(intent: Intent): InfoDetAct {
        val act = Robolectric.buildActivity(InfoDetAct::class.java, intent).setup().get()
        // The detail list gets its adapter only once the page has loaded.
        waitFor { act._binding.infoDetailRecycler.adapter != null }
        return act
    }

    @Test
    fun articlesTabListsCategoriesAndAnArticleKeepsItsLike() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // Clicking the tab item switches to the articles list, and idling runs the work that click
        // posted.
        main.findViewById<View>(R.id.item_info)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.rv_info)!!
        val blocks = InfoCatalog.instance.blocks!!
        // The list shows one row per catalog block.
        assertEquals(blocks.size, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getString(blocks[0].titleRes), row.findViewById<TextView>(R.id.item_content)!!.text.toString())

        // The first article of the first category opens its detail page.
        row.findViewById<View>(R.id.cl_content_1)!!.performClick()
        // nextStartedActivity takes the intent off the queue, so each started activity can be read
        // only once.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InfoDetAct::class.java.name, intent.component!!.className)
        val article = blocks[0].list[0]
        assertEquals(blocks[0].type, intent.getIntExtra("INFO_TYPE", -1))
        assertEquals(article.infoDetType, intent.getIntExtra("INFO_DET_TYPE", -1))

        val detail = openDetail(intent)
        val infoDao = DataCore.instance.mDataBase.infoDao()
        // This like is stored while the page is shown, and the next check reads it straight back.
        assertNull(infoDao.getRecords(article.infoDetType))
        assertTrue(detail._binding.likeLayout.hasOnClickListeners())
        detail._binding.likeLayout.performClick()
        assertNotNull(infoDao.getRecords(article.infoDetType))

        // Reopened, the page shows the stored like and takes no second one.
        val again = openDetail(intent)
        // With the like already stored, the like layout has no click listener.
        assertFalse(again._binding.likeLayout.hasOnClickListeners())
        // The like image comes from the liked drawable.
        assertEquals(R.mipmap.ic_info_like, shadowOf(again._binding.likeImage.drawable).createdFromResId)

        // From each of two categories' title lists, a title opens its own article.
        for (position in 0..1) {
            // "More" on the category opens its title list; its second title opens that article.
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.view_more)!!.performClick()
            // The title list is built from the intent that "More" started.
            val titles = Robolectric.buildActivity(InfoTitleAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
            waitFor { titles.adapter != null }
            // This lets the title list lay out its rows before one is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Position 1 is the category's second title.
            val titleRow = titles._binding.infoTitleRecycler.findViewHolderForAdapterPosition(1)!!.itemView
            val title = titleRow.findViewById<TextView>(R.id.item_content)!!.text.toString()
            titleRow.findViewById<View>(R.id.item_cl)!!.performClick()
            // The item the test expects row 1 to open is taken from the catalog with the same
            // arguments.
            val picked = InfoCatalog.instance.itemsByCategory(titles.infoType, 0)[1]
            var opened: Intent? = null
            // The start may come after posted or background work. The first intent seen is kept
            // because reading it takes it off the queue.
            waitFor { opened = opened ?: shadowOf(app).nextStartedActivity; opened != null }
            assertEquals(picked.infoType, opened!!.getIntExtra("INFO_TYPE", -1))
            assertEquals(picked.infoDetType, opened!!.getIntExtra("INFO_DET_TYPE", -1))

            // The article's page opens on its own title, and its like is stored under its id.
            val page = openDetail(opened!!)
            // This lets the article list lay out its first row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val first = page._binding.infoDetailRecycler.findViewHolderForAdapterPosition(0)!!.itemView
            // The page's first row carries the title that was clicked.
            assertEquals(title, first.findViewById<TextView>(R.id.item_title)!!.text.toString())
            page._binding.likeLayout.performClick()
            // The like is stored under the picked article's detail id, not under the first
            // article's id.
            assertNotNull(infoDao.getRecords(picked.infoDetType))
        }
    }
}
