package app.db.dao;

import android.os.CancellationSignal;

import com.valsanor.reader.data.db.AppDatabase_Impl;

/**
 * The cached-chapter DAO (cached_chapters). R8 had merged an okhttp call dispatcher and a fling
 * decay calculator into this class; those library roles are left out.
 */
public final class ChapterCallDispatcher {
  // The database.
  public Object state;

  // The insert statement (EntityInserter kind 4).
  public Object runningSyncCalls;
  // Deletes a book's cached chapters (BookmarkUpdater kind 8).
  public Object runningAsyncCalls;
  // Deletes the oldest online chapters (BookmarkUpdater kind 10).
  public Object readyAsyncCalls;

  public ChapterCallDispatcher() {}

  /**
   * state must hold the AppDatabase_Impl here, or the cast throws ClassCastException. LIMIT 1
   * yields at most one row, and each call gets its own CancellationSignal.
   */
  public Object findByKey(String key, kotlin.coroutines.Continuation<? super CachedChapter> continuation) {
    B1.y_2 query = B1.y_2.d("SELECT * FROM cached_chapters WHERE `key` = ? LIMIT 1", 1);
    query.x(key, 1);
    CancellationSignal cancellationSignal = new CancellationSignal();
    ChapterQuery callable = new ChapterQuery(this, query, 3);
    return k3.b_2.y((AppDatabase_Impl) state, cancellationSignal, callable, continuation);
  }
}
