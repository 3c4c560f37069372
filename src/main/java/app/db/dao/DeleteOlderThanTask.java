/*
 * Runs the statement held in the StateStack's current field with one long argument as a Callable,
 * and returns Unit.INSTANCE instead of a result.
 */
package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase;
import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteOlderThanTask implements Callable {
   public final StateStack dao;
   public final long argument;

   public DeleteOlderThanTask(StateStack dao, long argument) {
      this.dao = dao;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      StateStack dao = this.dao;
      // The StateStack constructor stores a BookmarkUpdater here. current is not final, so the
      // cast holds only while that field has not been reassigned.
      B1.A_2 statementHolder = (BookmarkUpdater) dao.current;
      AppDatabase database = (AppDatabase_Impl) dao.root;
      G1.j_2 statement = statementHolder.a();
      statement.C(this.argument, 1);
      try {
         database.b();
         try {
            statement.b();
            database.s();
         } finally {
            database.n();
         }
      } finally {
         statementHolder.d(statement);
      }
      return Unit.INSTANCE;
   }
}
