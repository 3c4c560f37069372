/*
 * Takes a statement from the controller's statementPool and runs it with no bound arguments
 * between database.b() and database.n(). database.s() is called only when statement.b() returns
 * normally, and the outer finally hands the statement back through d in every case.
 */
package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase;
import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class ClearAllTask implements Callable {
    public final ReaderController controller;

    public ClearAllTask(ReaderController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        ReaderController readerController = this.controller;
        B1.A_2 sharedStatement = (BookmarkUpdater) readerController.statementPool;
        AppDatabase database = (AppDatabase_Impl) readerController.database;
        G1.j_2 statement = sharedStatement.a();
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
