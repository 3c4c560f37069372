/*
 * Runs one prepared chapter statement as a Callable and shapes its rows according to a mode fixed
 * at construction. Each branch gets a Cursor from k3.b_2.P, passing the AppDatabase_Impl taken
 * from the dispatcher's state field and the statement. Each branch reads the cursor, then closes
 * it and calls the statement's e() in a finally block, so both happen whether reading succeeds or
 * throws. The two branches that build rows look up column indexes by name through c3.l_2.v and
 * turn each row into a CachedChapter.
 */
package app.db.dao;

import android.database.Cursor;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads cached chapters: mode 0 returns all rows, mode 1 the first column as integers,
 * mode 2 a single integer (0 when empty), any other mode the first row or null.
 */
public final class ChapterQuery implements Callable {
   public final int mode;
   public final ChapterCallDispatcher __db;
   public final B1.y_2 _statement;

   public ChapterQuery(ChapterCallDispatcher dispatcher, B1.y_2 statement, int mode) {
      this.mode = mode;
      this.__db = dispatcher;
      this._statement = statement;
   }

   @Override
   public final Object call() {
      switch (this.mode) {
         case 0: {
            // The cast assumes that the dispatcher's state holds an AppDatabase_Impl; any other
            // type fails here with ClassCastException before the cursor is requested.
            AppDatabase_Impl database = (AppDatabase_Impl) this.__db.state;
            B1.y_2 statement = this._statement;
            Cursor cursor = k3.b_2.P(database, statement);
            ArrayList list;
            try {
               int keyColumn = c3.l_2.v(cursor, "key");
               int bookIdColumn = c3.l_2.v(cursor, "bookId");
               int chapterIndexColumn = c3.l_2.v(cursor, "chapterIndex");
               int titleColumn = c3.l_2.v(cursor, "title");
               int contentColumn = c3.l_2.v(cursor, "content");
               int isOnlineColumn = c3.l_2.v(cursor, "isOnline");
               int cachedAtColumn = c3.l_2.v(cursor, "cachedAt");
               int sourceFromColumn = c3.l_2.v(cursor, "sourceFrom");
               // Rows are appended in cursor order, so an empty result gives an empty list, not
               // null.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String key = cursor.getString(keyColumn);
                  String bookId = cursor.getString(bookIdColumn);
                  int chapterIndex = cursor.getInt(chapterIndexColumn);
                  String title = cursor.getString(titleColumn);
                  String content = cursor.getString(contentColumn);
                  // The flag is stored as an integer: 0 reads as false, and any other value, e.g.
                  // 1 or 2, reads as true.
                  boolean isOnline = cursor.getInt(isOnlineColumn) != 0;
                  long cachedAt = cursor.getLong(cachedAtColumn);
                  String sourceFrom = cursor.getString(sourceFromColumn);
                  list.add(new CachedChapter(key, bookId, chapterIndex, title, content, isOnline, cachedAt, sourceFrom));
               }
            } finally {
               cursor.close();
               statement.e();
            }
            return list;
         }
         case 1: {
            AppDatabase_Impl database = (AppDatabase_Impl) this.__db.state;
            B1.y_2 statement = this._statement;
            Cursor cursor = k3.b_2.P(database, statement);
            ArrayList list;
            try {
               // No column names are looked up and only column 0 of each row is read, so the
               // statement must put the wanted integer first.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  list.add(Integer.valueOf(cursor.getInt(0)));
               }
            } finally {
               cursor.close();
               statement.e();
            }
            return list;
         }
         case 2: {
            AppDatabase_Impl database = (AppDatabase_Impl) this.__db.state;
            B1.y_2 statement = this._statement;
            Cursor cursor = k3.b_2.P(database, statement);
            try {
               // The value is returned from inside try, and the finally block still closes the
               // cursor and calls e() before it reaches the caller. An empty result and a first
               // value of 0 both give 0, so the caller cannot tell them apart.
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
               cursor.close();
               statement.e();
            }
         }
         default: {
            AppDatabase_Impl database = (AppDatabase_Impl) this.__db.state;
            B1.y_2 statement = this._statement;
            Cursor cursor = k3.b_2.P(database, statement);
            CachedChapter chapter;
            try {
               int keyColumn = c3.l_2.v(cursor, "key");
               int bookIdColumn = c3.l_2.v(cursor, "bookId");
               int chapterIndexColumn = c3.l_2.v(cursor, "chapterIndex");
               int titleColumn = c3.l_2.v(cursor, "title");
               int contentColumn = c3.l_2.v(cursor, "content");
               int isOnlineColumn = c3.l_2.v(cursor, "isOnline");
               int cachedAtColumn = c3.l_2.v(cursor, "cachedAt");
               int sourceFromColumn = c3.l_2.v(cursor, "sourceFrom");
               // Only the first row becomes a CachedChapter; later rows are ignored, and no row at
               // all gives null.
               if (cursor.moveToFirst()) {
                  String key = cursor.getString(keyColumn);
                  String bookId = cursor.getString(bookIdColumn);
                  int chapterIndex = cursor.getInt(chapterIndexColumn);
                  String title = cursor.getString(titleColumn);
                  String content = cursor.getString(contentColumn);
                  boolean isOnline = cursor.getInt(isOnlineColumn) != 0;
                  long cachedAt = cursor.getLong(cachedAtColumn);
                  String sourceFrom = cursor.getString(sourceFromColumn);
                  chapter = new CachedChapter(key, bookId, chapterIndex, title, content, isOnline, cachedAt, sourceFrom);
               } else {
                  chapter = null;
               }
            } finally {
               cursor.close();
               statement.e();
            }
            return chapter;
         }
      }
   }
}
