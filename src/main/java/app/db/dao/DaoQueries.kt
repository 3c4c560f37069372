package app.db.dao

import android.os.CancellationSignal
import com.valsanor.reader.data.db.AppDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// The rest of the suspend queries of the DAO classes written in Java (their Kotlin @Dao interfaces
// are lost): each runs the class's own statements and cursor readers.

// ── BookDao: book_meta, chapter_meta ──

/** The shelf in server order. */
suspend fun BookDao.loadAllBooks(): List<BookMeta> {
    val query = B1.y_2.d("SELECT * FROM book_meta ORDER BY sortOrder ASC", 0)
    return k3.b_2.y(database, CancellationSignal(), ResultSetCallable(this, query, 0)) as List<BookMeta>
}

suspend fun BookDao.upsert(book: BookMeta) {
    k3.b_2.z(database, DaoCallable(this, 1, book))
}

/** Replaces a book's chapter list in one transaction. */
suspend fun BookDao.replaceChapters(bookId: String, chapters: List<ChapterMeta>) {
    k3.b_2.z(database, inTransaction(database, DaoCallable(this, 0, bookId), DaoCallable(this, 3, chapters)))
}

// ── ChapterCallDispatcher: cached_chapters ──

suspend fun ChapterCallDispatcher.loadCachedIndexes(bookId: String): List<Int> {
    val query = B1.y_2.d("SELECT chapterIndex FROM cached_chapters WHERE bookId = ?", 1)
    query.x(bookId, 1)
    return k3.b_2.y(state as AppDatabase_Impl, CancellationSignal(), ChapterQuery(this, query, 1)) as List<Int>
}

suspend fun ChapterCallDispatcher.insertChapter(chapter: CachedChapter) {
    k3.b_2.z(state as AppDatabase_Impl, DaoCallable(this, 7, chapter))
}

suspend fun ChapterCallDispatcher.deleteByBook(bookId: String) {
    k3.b_2.z(state as AppDatabase_Impl, DaoCallable(this, 8, bookId))
}

// ── ChapterSlots: direct_plans ──

suspend fun ChapterSlots.loadDirectPlan(bookId: String, chapterIndex: Int): CachedChapterEntity? {
    val query = B1.y_2.d("SELECT * FROM direct_plans WHERE bookId = ? AND chapterIndex = ? LIMIT 1", 2)
    query.x(bookId, 1)
    query.query.bindLong(2, chapterIndex.toLong())
    return k3.b_2.y(first as AppDatabase_Impl, CancellationSignal(), ChapterQueryCallable(this, query, 0)) as CachedChapterEntity?
}

/** When the book's oldest plan was cached; null when it has none. */
suspend fun ChapterSlots.minCachedAt(bookId: String): Long? {
    val query = B1.y_2.d("SELECT MIN(cachedAt) FROM direct_plans WHERE bookId = ?", 1)
    query.x(bookId, 1)
    return k3.b_2.y(first as AppDatabase_Impl, CancellationSignal(), ChapterQueryCallable(this, query, 1)) as Long?
}

suspend fun ChapterSlots.insertAll(plans: List<CachedChapterEntity>) {
    k3.b_2.z(first as AppDatabase_Impl, DaoCallable(this, 9, plans))
}

/** Replaces a book's plans in one transaction. */
suspend fun ChapterSlots.replace(bookId: String, plans: List<CachedChapterEntity>) {
    val db = first as AppDatabase_Impl
    k3.b_2.z(db, inTransaction(db, DaoCallable(this, 10, bookId), DaoCallable(this, 9, plans)))
}

// ── StateStack: bookmarks ──

suspend fun StateStack.findById(id: Long): BookmarkEntity? {
    val query = B1.y_2.d("SELECT * FROM bookmarks WHERE id = ? LIMIT 1", 1)
    query.query.bindLong(1, id)
    return k3.b_2.y(root as AppDatabase_Impl, CancellationSignal(), BookmarkQuery(this, query, 0)) as BookmarkEntity?
}

/** A book's bookmarks in reading order, again after every change to the table. */
fun StateStack.observe(bookId: String): Flow<List<BookmarkEntity>> {
    val query = B1.y_2.d("SELECT * FROM bookmarks WHERE bookId = ? ORDER BY chapterIndex ASC, `offset` ASC", 1)
    query.x(bookId, 1)
    val body = B1.d_2(root as AppDatabase_Impl, arrayOf("bookmarks"), BookmarkQuery(this, query, 1) as Callable<List<BookmarkEntity>>, null)
    return flow(body as suspend FlowCollector<List<BookmarkEntity>>.() -> Unit)
}

/** Adds a bookmark; an id of 0 takes the next one. */
suspend fun StateStack.insert(bookmark: BookmarkEntity) {
    val db = root as AppDatabase_Impl
    k3.b_2.z(db, Callable { db.runInTransaction { (inserter as EntityInserter).insertEntity(bookmark) } })
}

suspend fun StateStack.save(bookmark: BookmarkEntity) {
    k3.b_2.z(root as AppDatabase_Impl, DaoCallable(this, 6, bookmark))
}

suspend fun StateStack.deleteById(id: Long) {
    k3.b_2.z(root as AppDatabase_Impl, DeleteOlderThanTask(this, id))
}

/** Runs the steps as one transaction. */
private fun inTransaction(db: AppDatabase_Impl, vararg steps: Callable<*>) = Callable {
    db.runInTransaction(Callable { steps.forEach { it.call() } })
}

/** Drops one book's cached chapters stored before [cutoffMillis]; other books keep theirs. */
suspend fun BookDao.deleteChaptersOlderThan(bookId: String, cutoffMillis: Long) {
    k3.b_2.z(database, Callable {
        database.openHelper.writableDatabase.execSQL("DELETE FROM cached_chapters WHERE bookId = ? AND cachedAt < ?", arrayOf<Any>(bookId, cutoffMillis))
    })
}
