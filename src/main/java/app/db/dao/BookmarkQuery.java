/*
 * Runs one prepared bookmark statement as a Callable and turns its rows into BookmarkEntity
 * objects. call() gets a Cursor from k3.b_2.P, passing the database kept in the StateStack's root
 * and the statement. The int returned by c3.l_2.v for each column name serves as the index for the
 * Cursor getters. The mode fixed at construction sets the result shape and also when the
 * statement's e() is called: mode 0 calls it right after reading, and mode 1 leaves it to
 * finalize. Both branches close the cursor in a finally block, even when reading a row throws.
 */
package app.db.dao;

import android.database.Cursor;

import com.valsanor.reader.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Reads bookmarks: mode 0 returns the first row or null, any other mode returns all rows. */
public final class BookmarkQuery implements Callable {
   /**
    * Read by both call() and finalize(), so one value picks the result shape and the cleanup path
    * together.
    */
   public final int mode;
   public final StateStack __db;
   public final B1.y_2 _statement;

   public BookmarkQuery(StateStack dao, B1.y_2 statement, int mode) {
      this.mode = mode;
      this.__db = dao;
      this._statement = statement;
   }

   @Override
   public final Object call() {
      switch (this.mode) {
         case 0: {
            // The StateStack constructor stores its AppDatabase_Impl argument in root, so this
            // cast holds for a StateStack built that way.
            AppDatabase_Impl database = (AppDatabase_Impl) this.__db.root;
            B1.y_2 statement = this._statement;
            Cursor cursor = k3.b_2.P(database, statement);
            BookmarkEntity entity;
            try {
               // Indexes are fetched once, before any row is read, and are then reused by each
               // getter.
               int idColumn = c3.l_2.v(cursor, "id");
               int bookIdColumn = c3.l_2.v(cursor, "bookId");
               int chapterIndexColumn = c3.l_2.v(cursor, "chapterIndex");
               int offsetColumn = c3.l_2.v(cursor, "offset");
               int endOffsetColumn = c3.l_2.v(cursor, "endOffset");
               int typeColumn = c3.l_2.v(cursor, "type");
               int noteColumn = c3.l_2.v(cursor, "note");
               int excerptColumn = c3.l_2.v(cursor, "excerpt");
               int createdAtColumn = c3.l_2.v(cursor, "createdAt");
               // Only the first row is read and any later rows are ignored; an empty result gives
               // null, not an exception.
               if (cursor.moveToFirst()) {
                  long id = cursor.getLong(idColumn);
                  String bookId = cursor.getString(bookIdColumn);
                  int chapterIndex = cursor.getInt(chapterIndexColumn);
                  int offset = cursor.getInt(offsetColumn);
                  int endOffset = cursor.getInt(endOffsetColumn);
                  String type = cursor.getString(typeColumn);
                  String note = cursor.getString(noteColumn);
                  String excerpt = cursor.getString(excerptColumn);
                  long createdAt = cursor.getLong(createdAtColumn);
                  entity = new BookmarkEntity(id, bookId, chapterIndex, offset, endOffset, type, note, excerpt, createdAt);
               } else {
                  entity = null;
               }
            } finally {
               // The cursor is closed before e() runs, and both happen even if building the entity
               // throws.
               cursor.close();
               statement.e();
            }
            return entity;
         }
         default: {
            Cursor cursor = k3.b_2.P((AppDatabase_Impl) this.__db.root, this._statement);
            ArrayList list;
            try {
               int idColumn = c3.l_2.v(cursor, "id");
               int bookIdColumn = c3.l_2.v(cursor, "bookId");
               int chapterIndexColumn = c3.l_2.v(cursor, "chapterIndex");
               int offsetColumn = c3.l_2.v(cursor, "offset");
               int endOffsetColumn = c3.l_2.v(cursor, "endOffset");
               int typeColumn = c3.l_2.v(cursor, "type");
               int noteColumn = c3.l_2.v(cursor, "note");
               int excerptColumn = c3.l_2.v(cursor, "excerpt");
               int createdAtColumn = c3.l_2.v(cursor, "createdAt");
               // getCount() only sets the initial capacity. Rows are still added one at a time, so
               // three rows give a three-element list in cursor order.
               list = new ArrayList<>(cursor.getCount());
               // A fresh cursor starts before the first row, so moveToNext visits every row, the
               // first one included.
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idColumn);
                  String bookId = cursor.getString(bookIdColumn);
                  int chapterIndex = cursor.getInt(chapterIndexColumn);
                  int offset = cursor.getInt(offsetColumn);
                  int endOffset = cursor.getInt(endOffsetColumn);
                  String type = cursor.getString(typeColumn);
                  String note = cursor.getString(noteColumn);
                  String excerpt = cursor.getString(excerptColumn);
                  long createdAt = cursor.getLong(createdAtColumn);
                  list.add(new BookmarkEntity(id, bookId, chapterIndex, offset, endOffset, type, note, excerpt, createdAt));
               }
            } finally {
               // Only the cursor is closed here; this branch does not call the statement's e().
               cursor.close();
            }
            return list;
         }
      }
   }

   // The list query keeps its statement until this object is collected.
   @Override
   public void finalize() throws Throwable {
      // Only mode 1 calls e() here. Every other mode, including mode 0, which already called e()
      // inside call(), goes to the superclass finalize.
      switch (this.mode) {
         case 1:
            this._statement.e();
            return;
         default:
            super.finalize();
            return;
      }
   }
}
