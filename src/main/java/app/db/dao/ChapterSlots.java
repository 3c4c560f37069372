package app.db.dao;

/**
 * Three untyped slots. ChapterQueryCallable expects first to hold the AppDatabase_Impl. As the
 * direct-plan DAO (direct_plans) second holds the insert and third the delete-by-book statement.
 */
public final class ChapterSlots {
  public Object first;
  public Object second;
  public Object third;

  public ChapterSlots(Object o, Object o2, Object o3) {
    this.first = o;
    this.second = o2;
    this.third = o3;
  }

  public ChapterSlots() {}
}
