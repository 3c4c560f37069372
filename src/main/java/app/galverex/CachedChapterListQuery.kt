/*
 * Returns a book's rows from cached_chapters in the order the SQL sets, ascending chapterIndex, so
 * cached indices 5, 0, 2 come back as 0, 2, 5.
 */
package app.galverex

import android.os.CancellationSignal
import app.db.dao.CachedChapter
import app.db.dao.ChapterQuery

class CachedChapterListQuery(
  private val repository: BookRepository,
  private val bookId: String,
) {
  @Suppress("UNCHECKED_CAST")
  suspend operator fun invoke(): List<CachedChapter> {
    val dao = repository.cachedChapterDao
    val statement =
      B1.y_2.d("SELECT * FROM cached_chapters WHERE bookId = ? ORDER BY chapterIndex ASC", 1)
    statement.x(bookId, 1)
    val signal = CancellationSignal()
    // ChapterQuery gets 0 here, where the count query passes 1 with the same DAO and statement
    // shape.
    val callable = ChapterQuery(dao, statement, 0)
    return k3.b_2.y(dao.state as com.valsanor.reader.data.db.AppDatabase_Impl, signal, callable) as List<CachedChapter>
  }
}
