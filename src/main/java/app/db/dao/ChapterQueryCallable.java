/*
 * Runs a prepared query against the database held in holder.first and maps the result. Kind 0
 * reads a single CachedChapterEntity row, and any other kind reads one nullable long. Both paths
 * close the cursor and call e() on the statement in a finally block, so this happens even when
 * reading throws.
 */
package app.db.dao;

import android.database.Cursor;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import B1.y_2;
import c3.l_2;
import k3.b_2;

public final class ChapterQueryCallable implements Callable {
  public final y_2 statement;
  public final ChapterSlots holder;
  public final int kind;

  public ChapterQueryCallable(ChapterSlots holder, y_2 statement, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
      {
        AppDatabase_Impl db = (AppDatabase_Impl) holder.first;
        Cursor cursor = b_2.P(db, statement);
        CachedChapterEntity entity;
        try {
          // Column positions are looked up by name, so building the entity does not depend on the
          // order of columns in the SELECT.
          int bookIdIdx    = l_2.v(cursor, "bookId");
          int chapterIdIdx = l_2.v(cursor, "chapterIndex");
          int urlIdx       = l_2.v(cursor, "url");
          int pendingIdx   = l_2.v(cursor, "kind");
          int planIdIdx    = l_2.v(cursor, "rule");
          int keyIdx       = l_2.v(cursor, "headersJson");
          int headIdx      = l_2.v(cursor, "cachedAt");

          // Only the first row is read. With no row the result is null, and a NULL in any text
          // column makes the entity constructor throw.
          if (cursor.moveToFirst()) {
            String bookId2    = cursor.getString(bookIdIdx);
            int chapterIndex2 = cursor.getInt(chapterIdIdx);
            String url        = cursor.getString(urlIdx);
            String kind2      = cursor.getString(pendingIdx);
            String rule       = cursor.getString(planIdIdx);
            String json       = cursor.getString(keyIdx);
            long cachedAt     = cursor.getLong(headIdx);
            entity = new CachedChapterEntity(bookId2, chapterIndex2, url, kind2, rule, json, cachedAt);
          } else {
            entity = null;
          }
        } finally {
          cursor.close();
          statement.e();
        }
        return (CachedChapterEntity) entity;
      }
      default:
      {
        AppDatabase_Impl db = (AppDatabase_Impl) holder.first;
        Cursor cursor = b_2.P(db, statement);
        try {
          // Returns null both when the query yields no rows and when column 0 is NULL; for
          // example, a first row holding 42 gives the boxed Long 42.
          if (cursor.moveToFirst() && !cursor.isNull(0)) {
            return cursor.getLong(0);
          }
        } finally {
          cursor.close();
          statement.e();
        }
        return null;
      }
    }
  }
}
