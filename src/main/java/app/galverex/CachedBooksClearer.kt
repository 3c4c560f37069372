/*
 * Builds a DaoCallable from the cached-book DAO, the argument 10 and bookId, and passes it to
 * k3.b_2.z with dao.first.
 */
package app.galverex

import app.db.dao.DaoCallable

class CachedBooksClearer(
  private val repository: BookRepository,
  private val bookId: String,
) {
  suspend operator fun invoke() {
    val dao = repository.cachedBookDao
    val callable = DaoCallable(dao, 10, bookId)
    k3.b_2.z(dao.first as com.valsanor.reader.data.db.AppDatabase_Impl, callable)
  }
}
