package app.db.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One schema migration (AppDatabase.MIGRATION_2_3 ... MIGRATION_9_10): offset is the start version,
 * chapter the end version, page the step's kind.
 */
public final class ChapterPosition extends Migration {
    public final int chapter;
    public final int offset;
    public final int page;

    /**
     * Arguments come as offset, chapter, page, which is not the field order.
     */
    public ChapterPosition(int offset, int chapter, int page) {
        super(offset, chapter);
        this.page = page;
        this.offset = offset;
        this.chapter = chapter;
    }

    /**
     * What each step changed is lost, so every step takes the plainest form that leaves the file
     * usable: it brings the database up to the version-10 schema (missing tables created, missing
     * columns added with 0 or ''), keeping every row already stored.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        persistence.SchemaCallback.upgrade(db);
    }
}
