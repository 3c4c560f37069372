/*
 * Maps query results to entity objects for BookDao, whose load methods create these callables and
 * pass them to k3.b_2.y. Each branch gets a cursor from k3.b_2.P and looks up column positions by
 * name once. It then reads rows into BookMeta or ChapterMeta. In a finally block it closes the
 * cursor and calls the query's e(), whether mapping succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import B1.y_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Runs one of the {@link BookDao} queries; {@code kind} selects which one and how rows are mapped. */
public final class ResultSetCallable implements Callable {
    /**
     * 0 yields a list of BookMeta, 1 a single BookMeta or null, and any other value a list of
     * ChapterMeta. The kind must match the table and columns the query selects.
     */
    public final int kind;
    public final BookDao dao;
    public final y_2 query;

    public ResultSetCallable(BookDao dao, y_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        y_2 query = this.query;
        BookDao dao = this.dao;
        switch (this.kind) {
            case 0: {
                Cursor cursor = k3.b_2.P(dao.database, query);
                try {
                    // Column positions are resolved once before any row is read, so each row reads
                    // by position.
                    int bookIdIndex = c3.l_2.v(cursor, "bookId");
                    int titleIndex = c3.l_2.v(cursor, "title");
                    int authorIndex = c3.l_2.v(cursor, "author");
                    int sourceIndex = c3.l_2.v(cursor, "source");
                    int isOnlineIndex = c3.l_2.v(cursor, "isOnline");
                    int chapterCountIndex = c3.l_2.v(cursor, "chapterCount");
                    int progressChapterIndex = c3.l_2.v(cursor, "progressChapter");
                    int progressPageIndex = c3.l_2.v(cursor, "progressPage");
                    int sortOrderIndex = c3.l_2.v(cursor, "sortOrder");
                    int syncedAtIndex = c3.l_2.v(cursor, "syncedAt");
                    int refreshedAtIndex = c3.l_2.v(cursor, "refreshedAt");
                    int tocSyncedAtIndex = c3.l_2.v(cursor, "tocSyncedAt");
                    // getCount sizes the list up front; zero rows give an empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // An isOnline of 0 maps to false and any other integer to true. The three
                        // timestamps are read as long, while the counters are read as int.
                        list.add(new BookMeta(cursor.getString(bookIdIndex), cursor.getString(titleIndex), cursor.getString(authorIndex), cursor.getString(sourceIndex), cursor.getInt(isOnlineIndex) != 0, cursor.getInt(chapterCountIndex), cursor.getInt(progressChapterIndex), cursor.getInt(progressPageIndex), cursor.getInt(sortOrderIndex), cursor.getLong(syncedAtIndex), cursor.getLong(refreshedAtIndex), cursor.getLong(tocSyncedAtIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.e();
                }
            }
            case 1: {
                Cursor cursor = k3.b_2.P(dao.database, query);
                try {
                    int bookIdIndex = c3.l_2.v(cursor, "bookId");
                    int titleIndex = c3.l_2.v(cursor, "title");
                    int authorIndex = c3.l_2.v(cursor, "author");
                    int sourceIndex = c3.l_2.v(cursor, "source");
                    int isOnlineIndex = c3.l_2.v(cursor, "isOnline");
                    int chapterCountIndex = c3.l_2.v(cursor, "chapterCount");
                    int progressChapterIndex = c3.l_2.v(cursor, "progressChapter");
                    int progressPageIndex = c3.l_2.v(cursor, "progressPage");
                    int sortOrderIndex = c3.l_2.v(cursor, "sortOrder");
                    int syncedAtIndex = c3.l_2.v(cursor, "syncedAt");
                    int refreshedAtIndex = c3.l_2.v(cursor, "refreshedAt");
                    int tocSyncedAtIndex = c3.l_2.v(cursor, "tocSyncedAt");
                    BookMeta bookMeta = null;
                    // moveToFirst reads at most one row, and with no rows the result stays null.
                    if (cursor.moveToFirst()) {
                        bookMeta = new BookMeta(cursor.getString(bookIdIndex), cursor.getString(titleIndex), cursor.getString(authorIndex), cursor.getString(sourceIndex), cursor.getInt(isOnlineIndex) != 0, cursor.getInt(chapterCountIndex), cursor.getInt(progressChapterIndex), cursor.getInt(progressPageIndex), cursor.getInt(sortOrderIndex), cursor.getLong(syncedAtIndex), cursor.getLong(refreshedAtIndex), cursor.getLong(tocSyncedAtIndex));
                    }
                    return bookMeta;
                } finally {
                    cursor.close();
                    query.e();
                }
            }
            // Every kind other than 0 and 1 maps chapter_meta rows, which is what loadChapters
            // passes as kind 2.
            default: {
                Cursor cursor = k3.b_2.P(dao.database, query);
                try {
                    int bookIdIndex = c3.l_2.v(cursor, "bookId");
                    int chapterIndexIndex = c3.l_2.v(cursor, "chapterIndex");
                    int titleIndex = c3.l_2.v(cursor, "title");
                    int onlineIndex = c3.l_2.v(cursor, "online");
                    int lengthIndex = c3.l_2.v(cursor, "length");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Rows are added in cursor order, so the ORDER BY in loadChapters sets the
                        // list order, for example chapterIndex 0, 1, 2.
                        list.add(new ChapterMeta(cursor.getString(bookIdIndex), cursor.getInt(chapterIndexIndex), cursor.getString(titleIndex), cursor.getInt(onlineIndex) != 0, cursor.getInt(lengthIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.e();
                }
            }
        }
    }
}
