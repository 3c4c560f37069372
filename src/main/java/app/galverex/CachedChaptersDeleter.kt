/*
 * Builds a DaoCallable from the cached-chapter DAO, the argument 8 and bookId, and passes it to
 * k3.b_2.z with dao.state.
 */
package app.galverex

import app.db.dao.DaoCallable

class CachedChaptersDeleter(
  private val repository: BookRepository,
  private val bookId: String,
) {
  suspend operator fun invoke() {
    val dao = repository.cachedChapterDao
    val callable = DaoCallable(dao, 8, bookId)
    k3.b_2.z(dao.state as com.valsanor.reader.data.db.AppDatabase_Impl, callable)
  }
}
