/*
 * Counts a book's cached chapters as the size of the list returned for SQL that selects
 * chapterIndex from cached_chapters where bookId matches, with bookId passed alongside the
 * statement.
 */
package app.galverex

import android.os.CancellationSignal
import app.db.dao.ChapterQuery

class CachedChapterCountQuery(
  private val repository: BookRepository,
  private val bookId: String,
) {
  suspend operator fun invoke(): Int {
    val dao = repository.cachedChapterDao
    val statement = B1.y_2.d("SELECT chapterIndex FROM cached_chapters WHERE bookId = ?", 1)
    statement.x(bookId, 1)
    val signal = CancellationSignal()
    val callable = ChapterQuery(dao, statement, 1)
    val indices = k3.b_2.y(dao.state as com.valsanor.reader.data.db.AppDatabase_Impl, signal, callable) as List<*>
    return indices.size
  }
}
