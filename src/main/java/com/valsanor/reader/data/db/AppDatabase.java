/*
 * Abstract Room database base that owns the open helper, the live connection, the invalidation
 * tracker and the DAO getters a concrete subclass supplies. Queries and transactions go through
 * getOpenHelper().getWritableDatabase() and refuse to run on the main thread. Transactions are
 * driven by three calls that must run in order: b() begins one, s() marks it successful, and n()
 * ends it. When the outermost transaction ends, n() queues one invalidation refresh. onOpen
 * records the connection that isOpen reports on and starts the invalidation tracker.
 */
package com.valsanor.reader.data.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.MigrationContainer;

import androidx.room.DatabaseConfiguration;
import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.TransactionExecutor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.db.dao.BookDao;
import app.db.dao.ChapterCallDispatcher;
import app.db.dao.ChapterPosition;
import app.db.dao.ChapterSlots;
import app.db.dao.CompositeAdapter;
import app.db.dao.ReaderController;
import app.db.dao.ReaderProgressRepository;
import app.db.dao.StateStack;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {

    public static volatile AppDatabase instance;

    public static final MigrationContainer migrationContainer = new MigrationContainer();
    public static final ChapterPosition MIGRATION_2_3 = new ChapterPosition(2, 3, 0);
    public static final ChapterPosition MIGRATION_3_4 = new ChapterPosition(3, 4, 1);
    public static final ChapterPosition MIGRATION_4_5 = new ChapterPosition(4, 5, 2);
    public static final ChapterPosition MIGRATION_5_6 = new ChapterPosition(5, 6, 3);
    public static final ChapterPosition MIGRATION_6_7 = new ChapterPosition(6, 7, 4);
    public static final ChapterPosition MIGRATION_7_8 = new ChapterPosition(7, 8, 5);
    public static final ChapterPosition MIGRATION_8_9 = new ChapterPosition(8, 9, 6);
    public static final ChapterPosition MIGRATION_9_10 = new ChapterPosition(9, 10, 7);
    /**
     * Set only by onOpen; while it is null, isOpen reports false.
     */
    public volatile FrameworkSQLiteDatabase connection;
    public ArrayList callbacks;
    public Executor internalQueryExecutor;
    public TransactionExecutor transactionExecutor;
    public final InvalidationTracker invalidationTracker;
    public SupportSQLiteOpenHelper internalOpenHelper;
    public final LinkedHashMap typeConverterList;
    /**
     * Wrapped in a synchronized map so threads can register DAO instances concurrently.
     */
    public final Map daoImplementations;
    public final Map typeConverterMap;
    /**
     * Created per instance and not shared between database objects.
     */
    public final ReentrantReadWriteLock readWriteLock;
    /**
     * Holds a per-thread marker of a suspending transaction; queryWithCancellation uses it to
     * reject queries from an inherited coroutine context.
     */
    public final ThreadLocal suspendingTransactionId;

    public AppDatabase() {
        Map synchronizedMap = Collections.synchronizedMap(new LinkedHashMap());
        Intrinsics.checkNotNullExpressionValue(synchronizedMap, "synchronizedMap(mutableMapOf())");
        this.daoImplementations = synchronizedMap;
        this.typeConverterMap = new LinkedHashMap();
        // RoomDatabase's constructor has already built the tracker through createInvalidationTracker.
        this.invalidationTracker = getInvalidationTracker();
        this.typeConverterList = new LinkedHashMap();
        this.readWriteLock = new ReentrantReadWriteLock();
        this.suspendingTransactionId = new ThreadLocal();
    }

    /**
     * Walks a chain of DelegatingOpenHelper wrappers until it finds a helper that is an instance
     * of klass. For example, a wrapper around a FrameworkSQLiteOpenHelper with klass set to
     * FrameworkSQLiteOpenHelper returns the inner helper after one recursive step. It returns null
     * when the chain ends in a helper of another type.
     */
    public static Object unwrap(Class klass, SupportSQLiteOpenHelper supportOpenHelper) {
        if (klass.isInstance(supportOpenHelper)) {
            return supportOpenHelper;
        }
        if (supportOpenHelper instanceof DelegatingOpenHelper) {
            return unwrap(klass, ((DelegatingOpenHelper) supportOpenHelper).getDelegate());
        }
        return null;
    }

    public final void assertNotMainThread() {
        // Compares threads rather than loopers, so any code running on the UI thread fails here
        // before touching the database.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Begins a transaction on the writable database. Callers must pair it with n() in a finally
     * block and call s() before that on success, as clearAllTables does.
     */
    public final void b() {
        assertNotMainThread();
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        // Triggers are synced before the transaction starts, so changes made inside it are
        // recorded for the invalidation tracker.
        this.invalidationTracker.syncTriggers$room_runtime_release(writableDatabase);
        // With write-ahead logging, a non-exclusive transaction lets readers continue while this
        // one writes; otherwise a normal exclusive transaction is used.
        if (writableDatabase.isWriteAheadLoggingEnabled()) {
            writableDatabase.beginTransactionNonExclusive();
        } else {
            writableDatabase.beginTransaction();
        }
    }

    public abstract BookDao getBookDao();
    public abstract CompositeAdapter getGalveRexDao();
    public abstract StateStack getBookmarkDao();
    public abstract ChapterCallDispatcher getCachedChapterDao();
    public abstract InvalidationTracker createInvalidationTracker();
    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);
    public abstract ChapterSlots getDirectPlanDao();

    /**
     * No automatic migrations are declared, so the specs map is only checked for null.
     */
    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return EmptyList.INSTANCE;
    }

    public final SupportSQLiteOpenHelper getOpenHelper() {
        // Fails with UninitializedPropertyAccessException when the helper has not been created
        // yet. The throw null after that call is never reached and only ends the method for the
        // compiler.
        SupportSQLiteOpenHelper supportOpenHelper = super.getOpenHelper();
        if (supportOpenHelper != null) {
            return supportOpenHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
        throw null;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return EmptySet.INSTANCE;
    }

    public Map getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    /**
     * Ends the current transaction. Without a prior s(), SQLite rolls its changes back.
     */
    public final void n() {
        getOpenHelper().getWritableDatabase().endTransaction();
        // Still inside an enclosing transaction means this was a nested end, so the refresh waits
        // for the outermost one.
        if (getOpenHelper().getWritableDatabase().inTransaction()) {
            return;
        }
        InvalidationTracker invalidationTracker = this.invalidationTracker;
        // The compare-and-set lets only one refresh be queued at a time: a second n() arriving
        // before the refresh resets the flag does nothing.
        if (invalidationTracker.getPendingRefresh().compareAndSet(false, true)) {
            Executor queryExecutor = invalidationTracker.getDatabase$room_runtime_release().getQueryExecutor();
            if (queryExecutor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                throw null;
            }
            // The refresh runs on the query executor rather than on the calling thread.
            queryExecutor.execute(invalidationTracker.refreshRunnable);
        }
    }

    public final boolean isOpen() {
        // Read once into a local so that the null check and isOpen() apply to the same connection.
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = this.connection;
        return frameworkSQLiteDatabase != null && frameworkSQLiteDatabase.isOpen();
    }

    /**
     * What the open helper's delegate does once the file is open: keeps the connection (read by
     * isOpen) and starts the invalidation tracker on it.
     */
    public final void onOpen(SupportSQLiteDatabase database) {
        this.mDatabase = database;
        this.connection = (FrameworkSQLiteDatabase) database;
        internalInitInvalidationTracker(database);
    }

    public abstract ReaderController getLocalSourceDao();

    public abstract ReaderProgressRepository getReadingProgressDao();

    /**
     * Runs a query on the writable database. It requires a background thread and, when a
     * cancellation signal is given, lets the query be cancelled through it.
     */
    public final Cursor queryWithCancellation(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        Intrinsics.checkNotNullParameter(query, "query");
        assertNotMainThread();
        // A suspending-transaction marker on a thread with no open transaction means the caller
        // left the transaction's own thread while keeping its context, so the query is refused.
        if (!getOpenHelper().getWritableDatabase().inTransaction() && getSuspendingTransactionId().get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        if (cancellationSignal != null) {
            return getOpenHelper().getWritableDatabase().query(query, cancellationSignal);
        }
        return getOpenHelper().getWritableDatabase().query(query);
    }

    /**
     * Marks the open transaction successful. It must come after the work and before n(), or ending
     * the transaction rolls it back.
     */
    public final void s() {
        getOpenHelper().getWritableDatabase().setTransactionSuccessful();
    }
}
