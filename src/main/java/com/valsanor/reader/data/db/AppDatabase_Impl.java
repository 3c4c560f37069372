/*
 * Concrete Room database: it creates the SQLite file and its open helper, lists the tables the
 * invalidation tracker watches, and builds each DAO lazily. Every DAO getter uses double-checked
 * locking on this instance, with a volatile field, so each DAO is built at most once and then
 * returned without locking. clearAllTables wraps its deletes in the base class's begin/success/end
 * transaction calls. The eight table names appear twice, in createInvalidationTracker and in
 * clearAllTables, and the two lists must be changed together.
 */
package com.valsanor.reader.data.db;

import persistence.SchemaCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.db.dao.BookDao;
import app.db.dao.ChapterCallDispatcher;
import app.db.dao.ChapterSlots;
import app.db.dao.CompositeAdapter;
import app.db.dao.BookmarkUpdater;
import app.db.dao.EntityInserter;
import app.db.dao.ReaderController;
import app.db.dao.ReaderProgressRepository;
import app.db.dao.StateStack;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these fields is volatile, so the unsynchronized first read in its getter sees a
     * fully published DAO or null.
     */
    public volatile CompositeAdapter galveRexDao;
    public volatile ReaderController localSourceDao;
    public volatile ChapterCallDispatcher cachedChapterDao;
    public volatile BookDao bookDao;
    public volatile ReaderProgressRepository readingProgressDao;
    public volatile ChapterSlots directPlanDao;
    public volatile StateStack bookmarkDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // SchemaCallback receives this database and its identity hash is passed twice;
        // RoomOpenHelper uses these to check and create the schema when the file opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new SchemaCallback(this), SchemaCallback.IDENTITY_HASH, SchemaCallback.IDENTITY_HASH);
        final Context context = configuration.context;
        // The database file is named reader-cache.db inside the context's database directory.
        return new FrameworkSQLiteOpenHelper(context, "reader-cache.db", _openCallback);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view depends on tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Every table named here is observed for changes; a table missing from this list would not
        // trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cached_chapters","book_meta","chapter_meta","reading_progress","direct_plans","bookmarks","book_plans","local_sources");
    }

    /** Empties every table in one transaction, as Room's generated clearAllTables does. */
    @Override
    public final void clearAllTables() {
        // The writable database is taken before b() so the deletes run on the same connection the
        // transaction opens.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        b();
        try {
            // Backquotes keep each name a literal identifier in the DELETE statement.
            for (String table : new String[] {"cached_chapters", "book_meta", "chapter_meta", "reading_progress", "direct_plans", "bookmarks", "book_plans", "local_sources"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // Reached only if every delete succeeded; if one throws, this is skipped and n() rolls
            // the whole clear back.
            s();
        } finally {
            // Runs on both paths, so the transaction is always ended and, once outermost, a
            // tracker refresh is queued.
            n();
        }
    }

    /**
     * Lists the seven DAO classes, each with an empty list, meaning none of them needs a type
     * converter.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChapterCallDispatcher.class, Collections.emptyList());
        _typeConvertersMap.put(BookDao.class, Collections.emptyList());
        _typeConvertersMap.put(ReaderProgressRepository.class, Collections.emptyList());
        _typeConvertersMap.put(ChapterSlots.class, Collections.emptyList());
        _typeConvertersMap.put(StateStack.class, Collections.emptyList());
        _typeConvertersMap.put(CompositeAdapter.class, Collections.emptyList());
        _typeConvertersMap.put(ReaderController.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Returns a fresh empty set, so no automatic-migration specs are required.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final BookDao getBookDao() {
        // Fast path without locking; the check is repeated inside the lock because another thread
        // may have built the DAO in between.
        if (bookDao != null) {
            return bookDao;
        } else {
            synchronized(this) {
                if(bookDao == null) {
                    bookDao = new BookDao(this);
                }
                return bookDao;
            }
        }
    }

    @Override
    public final ReaderProgressRepository getReadingProgressDao() {
        if (readingProgressDao != null) {
            return readingProgressDao;
        } else {
            synchronized(this) {
                if(readingProgressDao == null) {
                    readingProgressDao = new ReaderProgressRepository(this);
                }
                return readingProgressDao;
            }
        }
    }

    @Override
    public final StateStack getBookmarkDao() {
        if (bookmarkDao != null) {
            return bookmarkDao;
        } else {
            synchronized(this) {
                if(bookmarkDao == null) {
                    bookmarkDao = new StateStack(this);
                }
                return bookmarkDao;
            }
        }
    }

    @Override
    public final CompositeAdapter getGalveRexDao() {
        if (galveRexDao != null) {
            return galveRexDao;
        } else {
            synchronized(this) {
                if(galveRexDao == null) {
                    galveRexDao = new CompositeAdapter(this);
                }
                return galveRexDao;
            }
        }
    }

    @Override
    public final ChapterCallDispatcher getCachedChapterDao() {
        if (cachedChapterDao != null) {
            return cachedChapterDao;
        } else {
            synchronized(this) {
                if(cachedChapterDao == null) {
                    // This DAO is assembled field by field and only published to the volatile
                    // field once all of them are set, so other threads never see a half-built
                    // instance.
                    ChapterCallDispatcher dao = new ChapterCallDispatcher();
                    dao.state = this;
                    dao.runningSyncCalls = new EntityInserter(this, 4);
                    dao.runningAsyncCalls = new BookmarkUpdater(this, 8);
                    new BookmarkUpdater(this, 9);
                    dao.readyAsyncCalls = new BookmarkUpdater(this, 10);
                    cachedChapterDao = dao;
                }
                return cachedChapterDao;
            }
        }
    }

    @Override
    public final ReaderController getLocalSourceDao() {
        if (localSourceDao != null) {
            return localSourceDao;
        } else {
            synchronized(this) {
                if(localSourceDao == null) {
                    localSourceDao = new ReaderController(this);
                }
                return localSourceDao;
            }
        }
    }

    @Override
    public final ChapterSlots getDirectPlanDao() {
        if (directPlanDao != null) {
            return directPlanDao;
        } else {
            synchronized(this) {
                if(directPlanDao == null) {
                    // Built the same way as the cached-chapter DAO: fields are filled first and
                    // the instance is assigned to the volatile field last.
                    ChapterSlots dao = new ChapterSlots();
                    dao.first = this;
                    dao.second = new EntityInserter(this, 5);
                    dao.third = new BookmarkUpdater(this, 11);
                    directPlanDao = dao;
                }
                return directPlanDao;
            }
        }
    }
}
