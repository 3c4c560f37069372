package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase_Impl;

/**
 * The bookmark DAO (bookmarks): root is the database, inserter the insert statement, stack the
 * update statement, current the delete-by-id statement. R8 had merged Compose roles (hit-path tracker, draw context, typeface
 * tracker, applier) into this class; those library roles are left out.
 */
public final class StateStack {
   public final Object root;
   public Object stack;
   public Object current;
   public final Object inserter;

   /**
    * With this constructor, stack and current hold BookmarkUpdater instances. DeleteOlderThanTask
    * reads current, insert the inserter; the delete-by-book statement is not kept.
    */
   public StateStack(AppDatabase_Impl database) {
      this.root = database;
      this.inserter = new EntityInserter(database, 3);
      this.stack = new BookmarkUpdater(database, 5);
      this.current = new BookmarkUpdater(database, 6);
      new BookmarkUpdater(database, 7);
   }
}
