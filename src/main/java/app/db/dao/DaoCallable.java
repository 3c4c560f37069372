/*
 * Each of the fourteen branches casts owner and argument to its own types. Branches 0, 8 and 10
 * bind one String to slot 1 of a shared statement and run it. Branches 1 to 4, 7, 9, 11 and 12
 * call an inserter with one entity or a list. Branch 6 binds a BookmarkEntity, and branch 5 and
 * the default branch read one row through a cursor into an entity or null. Every write sits
 * between database.b() and database.n(), with database.s() reached only when the write does not
 * throw.
 */
package app.db.dao;

import android.database.Cursor;

import com.valsanor.reader.data.db.AppDatabase;
import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Database operation picked by variant, run against owner with argument.
public final class DaoCallable implements Callable {
    /**
     * Values 0 to 12 pick a case, and any other value reaches the default row read. owner must
     * have the type that case casts to, or call throws ClassCastException.
     */
    public final int variant;
    public final Object owner;
    /**
     * Holds a String id, one entity, a List or ArrayList of entities, or a B1.y_2 query, depending
     * on variant.
     */
    public final Object argument;

    public DaoCallable(Object owner, int variant, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Writing branches return e2.z_2.a, while branch 5 and the default branch return the row they
     * read, or null.
     */
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    BookDao bookDao = (BookDao) this.owner;
                    B1.A_2 sharedStatement = bookDao.chapterDeleter;
                    AppDatabase database = bookDao.database;
                    G1.j_2 statement = sharedStatement.a();
                    // The id is bound before the nested try blocks. The inner finally pairs
                    // database.n() with database.b(), and the outer finally passes the statement
                    // back to sharedStatement.d whatever happens inside.
                    statement.x((String) this.argument, 1);
                    try {
                        database.b();
                        try {
                            statement.b();
                            // s() is reached only when statement.b() returns normally, while n()
                            // in the finally runs on both paths.
                            database.s();
                        } finally {
                            database.n();
                        }
                    } finally {
                        sharedStatement.d(statement);
                    }
                    return e2.z_2.a;
                }
            case 1:
                {
                    BookDao bookDao = (BookDao) this.owner;
                    AppDatabase database = bookDao.database;
                    database.b();
                    try {
                        // Branch 1 writes one BookMeta, and branch 2 hands an ArrayList to
                        // insertAll on the same bookMetaInserter.
                        bookDao.bookMetaInserter.insertEntity((BookMeta) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 2:
                {
                    BookDao bookDao = (BookDao) this.owner;
                    AppDatabase database = bookDao.database;
                    database.b();
                    try {
                        bookDao.bookMetaInserter.insertAll((ArrayList) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 3:
                {
                    BookDao bookDao = (BookDao) this.owner;
                    AppDatabase database = bookDao.database;
                    database.b();
                    try {
                        // The List is passed to chapterMetaInserter as it is, so its element type
                        // must be whatever that inserter expects.
                        bookDao.chapterMetaInserter.insertAll((List) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 4:
                {
                    // Reads the database and inserter fields from CompositeAdapter, and the insert
                    // must be a GalveRexEntity.
                    CompositeAdapter chapterCallDispatcher = (CompositeAdapter) this.owner;
                    AppDatabase database = (AppDatabase_Impl) chapterCallDispatcher.database;
                    database.b();
                    try {
                        ((EntityInserter) chapterCallDispatcher.inserter).insertEntity((GalveRexEntity) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 5:
                {
                    // The read runs without database.b() or database.n() around it. The cursor
                    // comes from k3.b_2.P with the caller's query.
                    AppDatabase_Impl database = (AppDatabase_Impl) ((CompositeAdapter) this.owner).database;
                    B1.y_2 query = (B1.y_2) this.argument;
                    Cursor cursor = k3.b_2.P(database, query);
                    GalveRexEntity cachedChapter;
                    try {
                        // The ten column indexes are looked up by name once, before the cursor
                        // moves.
                        int bookIdIndex = c3.l_2.v(cursor, "bookId");
                        int tocUrlIndex = c3.l_2.v(cursor, "tocUrl");
                        int kindIndex = c3.l_2.v(cursor, "kind");
                        int listRuleIndex = c3.l_2.v(cursor, "listRule");
                        int nameRuleIndex = c3.l_2.v(cursor, "nameRule");
                        int urlRuleIndex = c3.l_2.v(cursor, "urlRule");
                        int contentRuleIndex = c3.l_2.v(cursor, "contentRule");
                        int contentKindIndex = c3.l_2.v(cursor, "contentKind");
                        int headersJsonIndex = c3.l_2.v(cursor, "headersJson");
                        int cachedAtIndex = c3.l_2.v(cursor, "cachedAt");
                        if (cursor.moveToFirst()) {
                            // Ten columns, nine strings and then cachedAt as a long, in
                            // GalveRexEntity's constructor order.
                            cachedChapter = new GalveRexEntity(cursor.getString(bookIdIndex), cursor.getString(tocUrlIndex), cursor.getString(kindIndex), cursor.getString(listRuleIndex), cursor.getString(nameRuleIndex), cursor.getString(urlRuleIndex), cursor.getString(contentRuleIndex), cursor.getString(contentKindIndex), cursor.getString(headersJsonIndex), cursor.getLong(cachedAtIndex));
                        } else {
                            cachedChapter = null;
                        }
                    } finally {
                        // The cursor is closed and query.e() is called in the finally, so both
                        // happen even when building the entity throws.
                        cursor.close();
                        query.e();
                    }
                    return cachedChapter;
                }
            case 6:
                {
                    // Takes the database from root and the statement holder from stack. Unlike
                    // branches 0, 8 and 10, the statement is fetched and handed back inside the
                    // transaction, and s() follows only after d(statement) has run without an
                    // exception.
                    StateStack readingProgressStore = (StateStack) this.owner;
                    AppDatabase database = (AppDatabase_Impl) readingProgressStore.root;
                    database.b();
                    try {
                        BookmarkUpdater daoStatement = (BookmarkUpdater) readingProgressStore.stack;
                        BookmarkEntity bookmarkEntity = (BookmarkEntity) this.argument;
                        G1.j_2 statement = daoStatement.a();
                        try {
                            daoStatement.bindEntity(statement, bookmarkEntity);
                            statement.b();
                        } finally {
                            daoStatement.d(statement);
                        }
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 7:
                {
                    // Uses state as the database and runningSyncCalls as the inserter, and the
                    // argument must be a CachedChapter.
                    ChapterCallDispatcher recordDao = (ChapterCallDispatcher) this.owner;
                    AppDatabase database = (AppDatabase_Impl) recordDao.state;
                    database.b();
                    try {
                        ((EntityInserter) recordDao.runningSyncCalls).insertEntity((CachedChapter) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 8:
                {
                    // Has the same shape as branch 0, but the statement comes from
                    // runningAsyncCalls and the database from state.
                    ChapterCallDispatcher recordDao = (ChapterCallDispatcher) this.owner;
                    B1.A_2 sharedStatement = (BookmarkUpdater) recordDao.runningAsyncCalls;
                    AppDatabase database = (AppDatabase_Impl) recordDao.state;
                    G1.j_2 statement = sharedStatement.a();
                    statement.x((String) this.argument, 1);
                    try {
                        database.b();
                        try {
                            statement.b();
                            database.s();
                        } finally {
                            database.n();
                        }
                    } finally {
                        sharedStatement.d(statement);
                    }
                    return e2.z_2.a;
                }
            case 9:
                {
                    // first is the database and second the inserter that receives the whole List.
                    ChapterSlots chapterSlots = (ChapterSlots) this.owner;
                    AppDatabase database = (AppDatabase_Impl) chapterSlots.first;
                    database.b();
                    try {
                        ((EntityInserter) chapterSlots.second).insertAll((List) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 10:
                {
                    // Has the same shape as branch 0, using the statement held in third and the
                    // database in first.
                    ChapterSlots chapterSlots = (ChapterSlots) this.owner;
                    B1.A_2 sharedStatement = (BookmarkUpdater) chapterSlots.third;
                    AppDatabase database = (AppDatabase_Impl) chapterSlots.first;
                    G1.j_2 statement = sharedStatement.a();
                    statement.x((String) this.argument, 1);
                    try {
                        database.b();
                        try {
                            statement.b();
                            database.s();
                        } finally {
                            database.n();
                        }
                    } finally {
                        sharedStatement.d(statement);
                    }
                    return e2.z_2.a;
                }
            case 11:
                {
                    // Inserts an ArrayList through bookmarkStore in a single transaction.
                    ReaderController readerController = (ReaderController) this.owner;
                    AppDatabase database = (AppDatabase_Impl) readerController.database;
                    database.b();
                    try {
                        ((EntityInserter) readerController.bookmarkStore).insertAll((ArrayList) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            case 12:
                {
                    // Writes one ProgressEntity through progressInserter.
                    ReaderProgressRepository readerProgressRepository = (ReaderProgressRepository) this.owner;
                    AppDatabase database = (AppDatabase_Impl) readerProgressRepository.database;
                    database.b();
                    try {
                        ((EntityInserter) readerProgressRepository.progressInserter).insertEntity((ProgressEntity) this.argument);
                        database.s();
                    } finally {
                        database.n();
                    }
                    return e2.z_2.a;
                }
            default:
                {
                    // Reads seven columns into a ProgressEntity, using the same cursor pattern as
                    // branch 5.
                    AppDatabase_Impl database = (AppDatabase_Impl) ((ReaderProgressRepository) this.owner).database;
                    B1.y_2 query = (B1.y_2) this.argument;
                    Cursor cursor = k3.b_2.P(database, query);
                    ProgressEntity progressEntity;
                    try {
                        int bookIdIndex = c3.l_2.v(cursor, "bookId");
                        int chapterIndex = c3.l_2.v(cursor, "chapter");
                        int pageIndex = c3.l_2.v(cursor, "page");
                        int offsetIndex = c3.l_2.v(cursor, "offset");
                        int revisionIndex = c3.l_2.v(cursor, "revision");
                        int seqIndex = c3.l_2.v(cursor, "seq");
                        int updatedAtIndex = c3.l_2.v(cursor, "updatedAt");
                        // Only the first row is used, and an empty result gives null.
                        if (cursor.moveToFirst()) {
                            // Values are read as a String, three ints and three longs, in
                            // ProgressEntity's parameter order: bookId, chapter, page, offset,
                            // revision, seq, updatedAt.
                            progressEntity = new ProgressEntity(cursor.getString(bookIdIndex), cursor.getInt(chapterIndex), cursor.getInt(pageIndex), cursor.getInt(offsetIndex), cursor.getLong(revisionIndex), cursor.getLong(seqIndex), cursor.getLong(updatedAtIndex));
                        } else {
                            progressEntity = null;
                        }
                    } finally {
                        cursor.close();
                        query.e();
                    }
                    return progressEntity;
                }
        }
    }
}
