/*
 * Executes a prepared statement on the database of a ReaderController and shapes the rows
 * according to kind. Kind 0 yields an Integer from the first column, kind 1 yields every row as a
 * list of SourceEntity, and any other kind yields the first row as one SourceEntity or null.
 * Source rows store enabled as an integer and convert it to a boolean. Kinds other than 0 call e()
 * on the statement after reading, while kind 0 does so only from finalize.
 */
package app.db.dao;

import android.database.Cursor;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import B1.y_2;
import c3.l_2;
import k3.b_2;

public final class SourceQueryCallable implements Callable {

  public final y_2 statement;
  public final ReaderController owner;
  public final int kind;

  public SourceQueryCallable(ReaderController owner, y_2 statement, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public void finalize() throws Throwable {
    // Only kind 0 calls e() here, since its call path closes the cursor but leaves the statement;
    // other kinds fall back to Object.finalize.
    switch (this.kind) {
      case 0:
        this.statement.e();
        return;
      default:
        super.finalize();
        return;
    }
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
      {
        Cursor cursor = b_2.P((AppDatabase_Impl) this.owner.database, this.statement);
        try {
          // With no row the result is 0 rather than null, so this path always returns an Integer;
          // for example, a first row holding 7 returns 7.
          Object obj = cursor.moveToFirst()
                  ? cursor.getInt(0) : 0;
          return (Integer) obj;
        } finally {
          cursor.close();
        }
      }
      case 1:
      {
        Object nextJoin = null;
        AppDatabase_Impl db = (AppDatabase_Impl) this.owner.database;
        y_2 query = this.statement;
        Cursor cursor = b_2.P(db, query);
        try {
          int sourceIdIndex = l_2.v(cursor, "sourceId");
          int nameIndex = l_2.v(cursor, "name");
          int rawJsonIndex = l_2.v(cursor, "rawJson");
          int enabledIndex = l_2.v(cursor, "enabled");
          int searchUrlIndex = l_2.v(cursor, "searchUrl");
          int addedAtIndex = l_2.v(cursor, "addedAt");

          // The list is presized to the row count, and moveToNext starts before the first row, so
          // each row is visited once. An empty result returns an empty list, not null.
          ArrayList list = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            String sourceId = cursor.getString(sourceIdIndex);
            String name = cursor.getString(nameIndex);
            String rawJson = cursor.getString(rawJsonIndex);
            // Any nonzero stored value counts as enabled; for example, 1 gives true and 0 gives
            // false.
            boolean enabled = cursor.getInt(enabledIndex) != 0;
            String searchUrl = cursor.getString(searchUrlIndex);
            long addedAt = cursor.getLong(addedAtIndex);

            SourceEntity entity = new SourceEntity(sourceId, name, rawJson, enabled, searchUrl, addedAt);
            list.add(entity);
          }
          nextJoin = list;
        } finally {
          cursor.close();
          query.e();
        }
        return (List) nextJoin;
      }
      default:
      {
        AppDatabase_Impl db = (AppDatabase_Impl) owner.database;
        y_2 query = this.statement;
        Cursor cursor = b_2.P(db, query);
        SourceEntity entity;
        try {
          int sourceIdIndex = l_2.v(cursor, "sourceId");
          int nameIndex     = l_2.v(cursor, "name");
          int rawJsonIndex  = l_2.v(cursor, "rawJson");
          int enabledIndex  = l_2.v(cursor, "enabled");
          int searchUrlIndex= l_2.v(cursor, "searchUrl");
          int addedAtIndex  = l_2.v(cursor, "addedAt");

          // Only the first row is used. With none, null is returned once the cursor and statement
          // have been handled in the finally block.
          if (cursor.moveToFirst()) {
            String sourceId  = cursor.getString(sourceIdIndex);
            String name      = cursor.getString(nameIndex);
            String rawJson   = cursor.getString(rawJsonIndex);
            boolean enabled  = cursor.getInt(enabledIndex) != 0;
            String searchUrl = cursor.getString(searchUrlIndex);
            long addedAt     = cursor.getLong(addedAtIndex);

            entity = new SourceEntity(sourceId, name, rawJson, enabled, searchUrl, addedAt);
          } else {
            entity = null;
          }
        } finally {
          cursor.close();
          query.e();
        }
        return entity;
      }
    }
  }
}
