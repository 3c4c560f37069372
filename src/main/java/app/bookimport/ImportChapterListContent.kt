/*
 * Fills the import confirmation's lazy list from the library state: it reads the current import
 * chapters and adds one single-line, ellipsized title row for each of the first 50.
 */
package app.bookimport

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import app.parsing.BookChapter

/** 导入确认页的章节预览：只列前 50 章的标题。 */
class ImportChapterListContent(private val uiState: M.a0_2, private val kind: Int) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // A book with fewer than 50 chapters shows all of them, and an empty list adds no rows.
        val chapters = ((uiState.value as LibraryUiState).importChapters as List<BookChapter>).take(50)
        scope.items(chapters) { Text(it.title, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis) }
    }
}
