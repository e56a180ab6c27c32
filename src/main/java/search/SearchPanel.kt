package search

import android.widget.EditText

/**
 * A search box over a list: its clear button (ClickListener's default case) empties the box and
 * refreshes what the list shows.
 */
class SearchPanel(val editText: EditText?, private val onRefresh: () -> Unit) {
    fun refresh() = onRefresh()
}
