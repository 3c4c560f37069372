/*
 * Reads book and chapter metadata and keeps the statement objects for writing it, all built over
 * one database instance. Each load method builds a query with one argument bound at position 1. It
 * wraps the query in a ResultSetCallable whose kind picks the row mapping, then passes that to
 * k3.b_2.y with a fresh CancellationSignal and the caller's continuation.
 */
package app.db.dao;

import android.os.CancellationSignal;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import B1.y_2;

public final class BookDao {
    public final AppDatabase_Impl database;
    public final EntityInserter bookMetaInserter;
    public final EntityInserter chapterMetaInserter;
    public final BookmarkUpdater chapterDeleter;
    public final BookmarkUpdater refreshedAtUpdater;
    public final BookmarkUpdater tocSyncedAtUpdater;

    public BookDao(AppDatabase_Impl database) {
        this.database = database;
        bookMetaInserter = new EntityInserter(database, 0);
        chapterMetaInserter = new EntityInserter(database, 1);
        chapterDeleter = new BookmarkUpdater(database, 0);
        refreshedAtUpdater = new BookmarkUpdater(database, 1);
        tocSyncedAtUpdater = new BookmarkUpdater(database, 2);
        new BookmarkUpdater(database, 3);
    }

    /**
     * Kind 2 maps every row to a ChapterMeta. Because of the ORDER BY, rows stored with
     * chapterIndex 3, 0, 1 come back as 0, 1, 3.
     */
    public final Object loadChapters(String bookId, kotlin.coroutines.Continuation<? super java.util.List<ChapterMeta>> continuation) {
        y_2 query = y_2.d("SELECT * FROM chapter_meta WHERE bookId = ? ORDER BY chapterIndex ASC", 1);
        query.x(bookId, 1);
        return k3.b_2.y(this.database, new CancellationSignal(), new ResultSetCallable(this, query, 2), continuation);
    }

    /**
     * Kind 1 reads at most the first row, so an unknown bookId gives null instead of an empty
     * list.
     */
    public final Object loadBook(String bookId, kotlin.coroutines.Continuation<? super BookMeta> continuation) {
        y_2 query = y_2.d("SELECT * FROM book_meta WHERE bookId = ? LIMIT 1", 1);
        query.x(bookId, 1);
        return k3.b_2.y(this.database, new CancellationSignal(), new ResultSetCallable(this, query, 1), continuation);
    }
}
