/*
 * Runs one statement for an integer id as a Callable and returns Unit.INSTANCE, so the caller gets
 * no result value back.
 */
package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase;
import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdTask implements Callable {
   public final ChapterCallDispatcher dispatcher;
   public final int rowId;

   public DeleteByIdTask(ChapterCallDispatcher dispatcher, int rowId) {
      this.dispatcher = dispatcher;
      this.rowId = rowId;
   }

   @Override
   public final Object call() {
      ChapterCallDispatcher dispatcher = this.dispatcher;
      B1.A_2 statementHolder = (BookmarkUpdater) dispatcher.readyAsyncCalls;
      AppDatabase database = (AppDatabase_Impl) dispatcher.state;
      G1.j_2 statement = statementHolder.a();
      // rowId is widened from int to long before it is passed along with index 1.
      statement.C((long)this.rowId, 1);

      try {
         database.b();

         try {
            statement.b();
            database.s();
         } finally {
            database.n();
         }
      } finally {
         // The outer finally hands the statement back through d() even when b(), s() or n()
         // throws.
         statementHolder.d(statement);
      }

      return Unit.INSTANCE;
   }
}
