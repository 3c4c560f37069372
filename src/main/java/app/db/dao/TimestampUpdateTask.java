/*
 * Binds a long timestamp at slot 1 and a book id at slot 2 of a shared statement chosen by
 * variant, then runs it once. The statement runs between database.b() and database.n(),
 * database.s() is called only if statement.b() returns normally, and d hands the statement back in
 * the outer finally. Every branch ignores what statement.b() returns and yields e2.z_2.a.
 */
package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase;
import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

// Binds a timestamp and a book id to one of several update statements, picked by variant.
public final class TimestampUpdateTask implements Callable {
    /**
     * 0 uses bookDao.refreshedAtUpdater, 1 uses bookDao.tocSyncedAtUpdater, and any other
     * value uses ReaderProgressRepository's timestampStatement. owner must match the branch.
     */
    public final int variant;
    public final Object owner;
    /**
     * Bound with C at slot 1 in every branch.
     */
    public final long timestamp;
    /**
     * Bound with x at slot 2 in every branch.
     */
    public final String bookId;

    /**
     * Parameters come in the order owner, timestamp, bookId, variant, which differs from the order
     * the fields are declared in.
     */
    public TimestampUpdateTask(Object owner, long timestamp, String bookId, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.timestamp = timestamp;
        this.bookId = bookId;
    }

    @Override
    public final Object call() {
        // The three branches differ only in which statement field they take and in the owner type
        // they cast to.
        switch (this.variant) {
            case 0:
                {
                    BookDao bookDao = (BookDao) this.owner;
                    B1.A_2 sharedStatement = bookDao.refreshedAtUpdater;
                    AppDatabase database = bookDao.database;
                    G1.j_2 statement = sharedStatement.a();
                    // Binding happens before the try blocks, so the statement is already filled
                    // when the transaction starts.
                    statement.C(this.timestamp, 1);
                    statement.x(this.bookId, 2);
                    try {
                        database.b();
                        try {
                            statement.b();
                            // s() comes only after statement.b() succeeds, while n() in the
                            // finally runs on both paths.
                            database.s();
                        } finally {
                            database.n();
                        }
                    } finally {
                        // d gets the statement back whether the update succeeded or threw.
                        sharedStatement.d(statement);
                    }
                    return e2.z_2.a;
                }
            case 1:
                {
                    BookDao bookDao = (BookDao) this.owner;
                    B1.A_2 sharedStatement = bookDao.tocSyncedAtUpdater;
                    AppDatabase database = bookDao.database;
                    G1.j_2 statement = sharedStatement.a();
                    statement.C(this.timestamp, 1);
                    statement.x(this.bookId, 2);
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
            default:
                {
                    ReaderProgressRepository readerProgressRepository = (ReaderProgressRepository) this.owner;
                    // timestampStatement is cast to BookmarkUpdater, as the other statement fields
                    // in this package are.
                    B1.A_2 sharedStatement = (BookmarkUpdater) readerProgressRepository.timestampStatement;
                    AppDatabase database = (AppDatabase_Impl) readerProgressRepository.database;
                    G1.j_2 statement = sharedStatement.a();
                    statement.C(this.timestamp, 1);
                    statement.x(this.bookId, 2);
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
        }
    }
}
