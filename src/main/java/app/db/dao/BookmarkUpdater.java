/*
 * Supplies SQL text for update and delete statements over the reader's tables, chosen by the kind
 * given at construction and handed to the A_2 base class through c(). bindEntity binds a
 * BookmarkEntity to ten positions, which only the kind 5 bookmark update has placeholders for.
 */
package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase;

import B1.A_2;

import G1.j_2;

/** Update and delete statements; {@code kind} selects the query. */
public final class BookmarkUpdater extends A_2 {

    /**
     * Values 0 to 16 each pick one statement; any other value falls through to the
     * reading_progress delete.
     */
    public final int kind;

    public BookmarkUpdater(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM chapter_meta WHERE bookId = ?";
            case 1:
                return "UPDATE book_meta SET refreshedAt = ? WHERE bookId = ?";
            case 2:
                return "UPDATE book_meta SET tocSyncedAt = ? WHERE bookId = ?";
            case 3:
                return "DELETE FROM book_meta WHERE bookId = ?";
            case 4:
                return "DELETE FROM book_plans WHERE bookId = ?";
            case 5:
                return "UPDATE OR ABORT `bookmarks` SET `id` = ?,`bookId` = ?,`chapterIndex` = ?,`offset` = ?,`endOffset` = ?,`type` = ?,`note` = ?,`excerpt` = ?,`createdAt` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM bookmarks WHERE id = ?";
            case 7:
                return "DELETE FROM bookmarks WHERE bookId = ?";
            case 8:
                return "DELETE FROM cached_chapters WHERE bookId = ?";
            case 9:
                return "DELETE FROM cached_chapters";
            case 10:
                // Evicts the oldest online chapters. The subquery picks up to the bound limit of
                // keys with isOnline = 1 in ascending cachedAt order. For example, a limit of 5
                // removes the five earliest-cached online rows and leaves offline rows alone.
                return "DELETE FROM cached_chapters WHERE `key` IN (\n            SELECT `key` FROM cached_chapters\n            WHERE isOnline = 1\n            ORDER BY cachedAt ASC\n            LIMIT ?\n        )";
            case 11:
                return "DELETE FROM direct_plans WHERE bookId = ?";
            case 12:
                return "UPDATE local_sources SET enabled = ? WHERE sourceId = ?";
            case 13:
                return "DELETE FROM local_sources WHERE sourceId = ?";
            case 14:
                return "DELETE FROM local_sources";
            case 15:
                // A row only changes while its stored seq is at most the last bound value. For
                // example, a stored seq of 7 with 6 bound there updates nothing, so an older
                // progress write cannot overwrite a newer one.
                return "UPDATE reading_progress SET chapter = ?, page = ?, offset = ?, seq = ?, updatedAt = ? WHERE bookId = ? AND seq <= ?";
            case 16:
                // MAX keeps revision from going down: binding 3 against a stored 5 leaves 5.
                return "UPDATE reading_progress SET revision = MAX(revision, ?) WHERE bookId = ?";
            default:
                return "DELETE FROM reading_progress WHERE bookId = ?";
        }
    }

    // Binds all bookmark columns, then the id again for the WHERE clause.
    public void bindEntity(j_2 sqliteStatement, Object obj) {
        BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
        long id = bookmarkEntity.id;
        sqliteStatement.C(id, 1);
        sqliteStatement.x(bookmarkEntity.bookId, 2);
        sqliteStatement.C(bookmarkEntity.chapterIndex, 3);
        sqliteStatement.C(bookmarkEntity.offset, 4);
        sqliteStatement.C(bookmarkEntity.endOffset, 5);
        sqliteStatement.x(bookmarkEntity.type, 6);
        sqliteStatement.x(bookmarkEntity.note, 7);
        sqliteStatement.x(bookmarkEntity.excerpt, 8);
        sqliteStatement.C(bookmarkEntity.createdAt, 9);
        // Position 10 feeds the WHERE id = ? clause, so the row is matched by the same id it is
        // rewritten with.
        sqliteStatement.C(id, 10);
    }
}
