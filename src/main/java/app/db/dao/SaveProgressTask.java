package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase;
import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Writes one book's chapter, page and offset with its local write counter seq and updatedAt, unless
 * a later write (higher seq) is stored already, and returns what statement.b() gives back.
 */
public final class SaveProgressTask implements Callable {
    public final ReaderProgressRepository repository;
    public final int chapter;
    public final int page;
    public final int offset;
    public final long seq;
    public final long updatedAt;
    public final String bookId;

    public SaveProgressTask(ReaderProgressRepository repository, int chapter, int page, int offset, long seq, long updatedAt, String bookId) {
        this.repository = repository;
        this.chapter = chapter;
        this.page = page;
        this.offset = offset;
        this.seq = seq;
        this.updatedAt = updatedAt;
        this.bookId = bookId;
    }

    @Override
    public final Object call() {
        ReaderProgressRepository readerProgressRepository = this.repository;
        B1.A_2 sharedStatement = (BookmarkUpdater) readerProgressRepository.velocityVector;
        AppDatabase database = (AppDatabase_Impl) readerProgressRepository.database;
        G1.j_2 statement = sharedStatement.a();
        // Slots are fixed: 1 chapter, 2 page, 3 offset, 4 seq, 5 updatedAt, 6 bookId, 7 seq
        // again. Both seq slots always get the same value.
        statement.C(chapter, 1);
        statement.C(page, 2);
        statement.C(offset, 3);
        long seq = this.seq;
        statement.C(seq, 4);
        statement.C(this.updatedAt, 5);
        statement.x(bookId, 6);
        statement.C(seq, 7);
        // Returned only after every step succeeds. Any exception propagates once the statement is
        // back in the pool.
        Integer updatedRows;
        try {
            database.b();
            try {
                updatedRows = statement.b();
                database.s();
            } finally {
                database.n();
            }
        } finally {
            sharedStatement.d(statement);
        }
        return updatedRows;
    }
}
