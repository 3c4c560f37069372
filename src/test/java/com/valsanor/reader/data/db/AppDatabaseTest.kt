/*
 * Opens the app's Room database through ConnectionManager and checks its schema, its identity
 * check, a migration and each DAO's round trips against a real SQLite file. open() records every
 * database it opens so that close() can shut them all after the test, because tests reopen the
 * same file. io() runs suspend calls on Dispatchers.IO and blocks until they finish, and strings()
 * reads the first column of any query as strings for the schema and count checks.
 */
package com.valsanor.reader.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ConnectionManager
import app.db.dao.*
import app.galverex.DeleteBookmarkById
import app.galverex.FindBookmarkById
import app.galverex.SaveBookmarkNote
import com.valsanor.reader.WAIT_MILLIS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val opened = mutableListOf<AppDatabase>()

    /**
     * Each call builds a new ConnectionManager, and its database is added to the list that is
     * closed after the test.
     */
    private fun open() = ConnectionManager(context).daoHolder.also { opened += it }
    private fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO) { block() }
    private fun AppDatabase.strings(sql: String) = io {
        // The cursor starts before the first row, so moveToNext runs once per row before column 0
        // is read; use closes the cursor.
        openHelper.writableDatabase.query(sql).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    @After fun close() = opened.forEach { it.close() }

    /**
     * The expected names leave out SQLite's and Android's own bookkeeping tables, but keep
     * room_master_table, where Room stores its identity hash. The count query on the reopened file
     * only runs if that check passes.
     */
    @Test fun opensWithEightTablesAndPassesItsIdentityCheckOnReopen() {
        val db = open()
        assertEquals(
            listOf("book_meta", "book_plans", "bookmarks", "cached_chapters", "chapter_meta", "direct_plans", "local_sources", "reading_progress", "room_master_table"),
            db.strings("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name"),
        )
        assertEquals(10, io { db.openHelper.writableDatabase.version })
        db.close()
        assertEquals(listOf("0"), open().strings("SELECT COUNT(*) FROM book_meta"))
    }

    @Test fun aFileStampedWithAnotherSchemaIsRefused() {
        // Overwriting the stored identity hash makes the next open throw IllegalStateException at
        // its first query.
        open().apply { io { openHelper.writableDatabase.execSQL("UPDATE room_master_table SET identity_hash = 'other'") }; close() }
        assertThrows(IllegalStateException::class.java) { open().strings("SELECT 1") }
    }

    /**
     * A version-2 file holding only book_meta is written by hand at the app's file name. Opening
     * it migrates the file and keeps the row: the old values (…, 1, 3, 1, 2, 5) come back as (…,
     * true, 3, 1, 2, 0, 5, 0, 0), with the added columns set to 0.
     */
    @Test fun aVersion2FileIsMigratedKeepingItsRows() {
        context.getDatabasePath("reader-cache.db").apply { parentFile!!.mkdirs() }.let { file ->
            SQLiteDatabase.openOrCreateDatabase(file, null).use {
                it.execSQL("CREATE TABLE book_meta (bookId TEXT NOT NULL PRIMARY KEY, title TEXT NOT NULL, author TEXT NOT NULL, source TEXT NOT NULL, isOnline INTEGER NOT NULL, chapterCount INTEGER NOT NULL, progressChapter INTEGER NOT NULL, progressPage INTEGER NOT NULL, syncedAt INTEGER NOT NULL)")
                it.execSQL("INSERT INTO book_meta VALUES ('b1', 'T', 'A', 's', 1, 3, 1, 2, 5)")
                it.version = 2
            }
        }
        val db = open()
        assertEquals(BookMeta("b1", "T", "A", "s", true, 3, 1, 2, 0, 5, 0, 0), io { db.bookDao.loadBook("b1") })
        // Saving a bookmark shows that the migrated file has a usable bookmarks table; 9 tables in
        // all, room_master_table included.
        io { db.bookmarkDao.save(BookmarkEntity(0, "b1", 0, 0, 0, "", "", "", 0)) }
        assertEquals(9, db.strings("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')").size)
    }

    @Test fun bookDaoRoundTrips() = io {
        val dao = open().bookDao
        fun book(id: String, order: Int) = BookMeta(id, "t$id", "a", "s", true, 2, 0, 0, order, 1, 0, 0)
        // Book b is written before a, yet loadAllBooks lists a first.
        k3.b_2.z(dao.database, DaoCallable(dao, 2, arrayListOf(book("b", 1), book("a", 0))))
        // An upsert on an existing id replaces the row, as the new title read back shows.
        dao.upsert(book("b", 1).let { BookMeta(it.bookId, "new", "a", "s", false, 2, 1, 1, 1, 9, 0, 0) })
        assertEquals(listOf("a", "b"), dao.loadAllBooks().map { it.bookId })
        assertEquals("new", dao.loadBook("b")!!.title)
        assertNull(dao.loadBook("none"))
        // The same book is updated with a last argument of 0 and then 1, setting refreshedAt to 7
        // and tocSyncedAt to 8.
        k3.b_2.z(dao.database, TimestampUpdateTask(dao, 7, "a", 0))
        k3.b_2.z(dao.database, TimestampUpdateTask(dao, 8, "a", 1))
        assertEquals(7L to 8L, dao.loadBook("a")!!.let { it.refreshedAt to it.tocSyncedAt })
        dao.replaceChapters("a", listOf(ChapterMeta("a", 1, "two", true, 20), ChapterMeta("a", 0, "one", false, 10)))
        // replaceChapters drops all of the book's earlier chapters, so after the second call only
        // index 1 is left.
        dao.replaceChapters("a", listOf(ChapterMeta("a", 1, "two", true, 20), ChapterMeta("a", 0, "one", false, 10)).take(1))
        assertEquals(listOf(ChapterMeta("a", 1, "two", true, 20)), dao.loadChapters("a"))
    }

    @Test fun cachedChaptersRoundTripAndTrimOnlyTheOldestOnlineRows() = io {
        val dao = open().cachedChapterDao
        // Index 0 is the only row not marked online; cachedAt runs 100, 99, 98, 97 for indexes 0
        // to 3.
        val rows = (0..3).map { CachedChapter("b::$it", "b", it, "t$it", "text $it", it != 0, 100L - it, "") }
        rows.forEach { dao.insertChapter(it) }
        dao.insertChapter(CachedChapter("c::0", "c", 0, "t", "other", true, 1, "api"))
        assertEquals(rows[2], dao.findByKey("b::2"))
        assertEquals(setOf(0, 1, 2, 3), dao.loadCachedIndexes("b").toSet())
        // With argument 2, the two oldest online rows go: c::0 (cachedAt 1) and b::3 (cachedAt
        // 97). b::0 stays even though it is the oldest of book b, because it is offline.
        k3.b_2.z(dao.state as AppDatabase, DeleteByIdTask(dao, 2))
        assertEquals(setOf(0, 1, 2), dao.loadCachedIndexes("b").toSet())
        assertNull(dao.findByKey("c::0"))
        dao.deleteByBook("b")
        // After the trim and deleteByBook("b") the table holds no rows.
        assertEquals(0, k3.b_2.y(dao.state as AppDatabase, null, ChapterQuery(dao, B1.y_2.d("SELECT COUNT(*) FROM cached_chapters", 0), 2)))
    }

    @Test fun directAndBookPlansRoundTrip() = io {
        val db = open()
        val dao = db.directPlanDao
        // minCachedAt is null while the book has no plans.
        assertNull(dao.minCachedAt("b"))
        dao.insertAll(listOf(CachedChapterEntity("b", 0, "u0", "html", "r", "{}", 50), CachedChapterEntity("b", 1, "u1", "json", "r", "{}", 40)))
        // replace drops all of the book's earlier rows: index 0 is gone, and the minimum is the
        // new 60, not the earlier 40.
        dao.replace("b", listOf(CachedChapterEntity("b", 1, "u1", "json", "r", "{}", 60)))
        assertNull(dao.loadDirectPlan("b", 0))
        assertEquals("u1", dao.loadDirectPlan("b", 1)!!.url)
        assertEquals(60L, dao.minCachedAt("b"))
        val plan = GalveRexEntity("b", "toc", "html", "l", "n", "u", "c", "html", "{}", 5)
        db.galveRexDao.upsert(plan)
        // The plan is keyed by book id: it reads back equal to what was written, and an unknown id
        // gives null.
        assertEquals(plan, db.galveRexDao.loadAuthed("b"))
        assertNull(db.galveRexDao.loadAuthed("x"))
    }

    @Test fun bookmarksRoundTripAndAreObserved() = io {
        val dao = open().bookmarkDao
        val db = dao.root as AppDatabase
        suspend fun insert(bookmark: BookmarkEntity) = k3.b_2.z(db) { db.runInTransaction { EntityInserter(db, 3).insertEntity(bookmark) } }
        val first = CompletableDeferred<Unit>()
        // Waiting for observe's first emission before inserting ensures the collector is already
        // subscribed, so the two inserts cannot be missed.
        val seen = async { dao.observe("b").onEach { first.complete(Unit) }.first { it.size == 2 } }
        first.await()
        insert(BookmarkEntity(0, "b", 2, 5, 9, "note", "", "x", 1))
        insert(BookmarkEntity(0, "b", 1, 0, 1, "hl", "", "y", 2))
        // The bookmarks come back with chapterIndex 1 before 2, not in insertion order.
        assertEquals(listOf(1, 2), withTimeout(WAIT_MILLIS) { seen.await() }.map { it.chapterIndex })
        SaveBookmarkNote(db, 1, "edited").save()
        // Id 9 does not exist, so this save changes nothing; the id-1 row shows only its own edit,
        // in the seventh field.
        SaveBookmarkNote(db, 9, "none").save()
        assertEquals(BookmarkEntity(1, "b", 2, 5, 9, "note", "edited", "x", 1), FindBookmarkById(db, 1).find())
        DeleteBookmarkById(db, 1).delete()
        assertNull(FindBookmarkById(db, 1).find())
        // A new observe after the delete returns only the bookmark for chapter 1.
        assertEquals(listOf(1), dao.observe("b").first().map { it.chapterIndex })
    }

    @Test fun localSourcesRoundTrip() = io {
        val dao = open().localSourceDao
        dao.insertAll(listOf(SourceEntity("s2", "two", "{}", true, "u", 2), SourceEntity("s1", "one", "{}", true, "u", 1), SourceEntity("s3", "off", "{}", false, "u", 0)))
        // getAllEnabled skips the disabled s3 and lists s1 before s2 even though s2 was inserted
        // first; getById still finds the disabled row.
        assertEquals(listOf("s1", "s2"), dao.getAllEnabled().map { it.sourceId })
        assertEquals("off", dao.getById("s3")!!.name)
        dao.clearAll()
        assertNull(dao.getById("s1"))
    }

    @Test fun progressKeepsTheLatestLocalWriteAndTheHighestRevision() = io {
        val dao = open().readingProgressDao
        dao.insertProgress(ProgressEntity("b", 1, 2, 3, 4, 5, 6))
        // The write carries 6 in its fourth argument, above the stored 5, and updates one row. The
        // next write carries 5, below the now-stored 6, and updates none.
        assertEquals(1, dao.saveProgress("b", 7, 8, 9, 6, 100))
        assertEquals(0, dao.saveProgress("b", 1, 1, 1, 5, 200))
        dao.updateRevision("b", 9)
        dao.updateRevision("b", 3)
        // updateRevision keeps the higher value: 9 stays after the later call with 3, and the
        // other fields are those of the accepted write.
        assertEquals(ProgressEntity("b", 7, 8, 9, 9, 6, 100), dao.findByBook("b"))
        assertNull(dao.findByBook("none"))
    }
}
