/*
 * Provides insert statements for eight entity tables and binds an entity's fields to them. The
 * kind picks both the SQL in c() and the branch in bindEntity, so the two must stay paired.
 * insertAll and insertEntity take a statement from the base class's a(), bind each entity, call
 * the statement's a(), and pass it to d() in a finally block even when binding or running throws.
 * Every kind except 3 uses INSERT OR REPLACE, so a row with a clashing key is replaced. Kind 3
 * aborts on a clash instead.
 */
package app.db.dao;

import com.valsanor.reader.data.db.AppDatabase;

import B1.A_2;

import G1.j_2;

/** Insert statement for one entity table; {@code kind} selects the table. */
public final class EntityInserter extends A_2 {

    /**
     * 0 is book_meta, 1 chapter_meta, 2 book_plans, 3 bookmarks, 4 cached_chapters, 5 direct_plans
     * and 6 local_sources; any other value means reading_progress.
     */
    public final int kind;

    public EntityInserter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `book_meta` (`bookId`,`title`,`author`,`source`,`isOnline`,`chapterCount`,`progressChapter`,`progressPage`,`sortOrder`,`syncedAt`,`refreshedAt`,`tocSyncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `chapter_meta` (`bookId`,`chapterIndex`,`title`,`online`,`length`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `book_plans` (`bookId`,`tocUrl`,`kind`,`listRule`,`nameRule`,`urlRule`,`contentRule`,`contentKind`,`headersJson`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // nullif(?, 0) turns a bound id of 0 into NULL, so a new bookmark carried with id
                // 0 does not insert the literal 0. A nonzero id is inserted as given, and under OR
                // ABORT the insert fails if that id already exists.
                return "INSERT OR ABORT INTO `bookmarks` (`id`,`bookId`,`chapterIndex`,`offset`,`endOffset`,`type`,`note`,`excerpt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `cached_chapters` (`key`,`bookId`,`chapterIndex`,`title`,`content`,`isOnline`,`cachedAt`,`sourceFrom`) VALUES (?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `direct_plans` (`bookId`,`chapterIndex`,`url`,`kind`,`rule`,`headersJson`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `local_sources` (`sourceId`,`name`,`rawJson`,`enabled`,`searchUrl`,`addedAt`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `reading_progress` (`bookId`,`chapter`,`page`,`offset`,`revision`,`seq`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    /**
     * Placeholder positions must follow the column order of the matching c() string. Booleans are
     * written as 1 or 0; for example, isOnline true binds 1 at position 5 of the book_meta insert.
     */
    public final void bindEntity(j_2 sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                BookMeta bookMeta = (BookMeta) obj;
                sqliteStatement.x(bookMeta.bookId, 1);
                sqliteStatement.x(bookMeta.title, 2);
                sqliteStatement.x(bookMeta.author, 3);
                sqliteStatement.x(bookMeta.source, 4);
                sqliteStatement.C(bookMeta.isOnline ? 1L : 0L, 5);
                sqliteStatement.C(bookMeta.chapterCount, 6);
                sqliteStatement.C(bookMeta.progressChapter, 7);
                sqliteStatement.C(bookMeta.progressPage, 8);
                sqliteStatement.C(bookMeta.sortOrder, 9);
                sqliteStatement.C(bookMeta.syncedAt, 10);
                sqliteStatement.C(bookMeta.refreshedAt, 11);
                sqliteStatement.C(bookMeta.tocSyncedAt, 12);
                break;
            case 1:
                ChapterMeta chapterMeta = (ChapterMeta) obj;
                sqliteStatement.x(chapterMeta.bookId, 1);
                sqliteStatement.C(chapterMeta.chapterIndex, 2);
                sqliteStatement.x(chapterMeta.title, 3);
                sqliteStatement.C(chapterMeta.online ? 1L : 0L, 4);
                sqliteStatement.C(chapterMeta.length, 5);
                break;
            case 2:
                // Kind 2 fills the ten book_plans columns from a GalveRexEntity, with cachedAt
                // last.
                GalveRexEntity galveRexEntity = (GalveRexEntity) obj;
                sqliteStatement.x(galveRexEntity.bookId, 1);
                sqliteStatement.x(galveRexEntity.tocUrl, 2);
                sqliteStatement.x(galveRexEntity.kind, 3);
                sqliteStatement.x(galveRexEntity.listRule, 4);
                sqliteStatement.x(galveRexEntity.nameRule, 5);
                sqliteStatement.x(galveRexEntity.urlRule, 6);
                sqliteStatement.x(galveRexEntity.contentRule, 7);
                sqliteStatement.x(galveRexEntity.contentKind, 8);
                sqliteStatement.x(galveRexEntity.headersJson, 9);
                sqliteStatement.C(galveRexEntity.cachedAt, 10);
                break;
            case 3:
                BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
                // The raw id, including 0 for a new bookmark, goes to position 1, where the SQL's
                // nullif applies.
                sqliteStatement.C(bookmarkEntity.id, 1);
                sqliteStatement.x(bookmarkEntity.bookId, 2);
                sqliteStatement.C(bookmarkEntity.chapterIndex, 3);
                sqliteStatement.C(bookmarkEntity.offset, 4);
                sqliteStatement.C(bookmarkEntity.endOffset, 5);
                sqliteStatement.x(bookmarkEntity.type, 6);
                sqliteStatement.x(bookmarkEntity.note, 7);
                sqliteStatement.x(bookmarkEntity.excerpt, 8);
                sqliteStatement.C(bookmarkEntity.createdAt, 9);
                break;
            case 4:
                CachedChapter cachedChapter = (CachedChapter) obj;
                sqliteStatement.x(cachedChapter.key, 1);
                sqliteStatement.x(cachedChapter.bookId, 2);
                sqliteStatement.C(cachedChapter.chapterIndex, 3);
                sqliteStatement.x(cachedChapter.title, 4);
                sqliteStatement.x(cachedChapter.content, 5);
                sqliteStatement.C(cachedChapter.isOnline ? 1L : 0L, 6);
                sqliteStatement.C(cachedChapter.cachedAt, 7);
                sqliteStatement.x(cachedChapter.sourceFrom, 8);
                break;
            case 5:
                // Kind 5 pairs CachedChapterEntity with the direct_plans insert. Its seven fields
                // match that column list, not the cached_chapters one.
                CachedChapterEntity cachedChapterEntity = (CachedChapterEntity) obj;
                sqliteStatement.x(cachedChapterEntity.bookId, 1);
                sqliteStatement.C(cachedChapterEntity.chapterIndex, 2);
                sqliteStatement.x(cachedChapterEntity.url, 3);
                sqliteStatement.x(cachedChapterEntity.kind, 4);
                sqliteStatement.x(cachedChapterEntity.rule, 5);
                sqliteStatement.x(cachedChapterEntity.headersJson, 6);
                sqliteStatement.C(cachedChapterEntity.cachedAt, 7);
                break;
            case 6:
                SourceEntity sourceEntity = (SourceEntity) obj;
                sqliteStatement.x(sourceEntity.sourceId, 1);
                sqliteStatement.x(sourceEntity.name, 2);
                sqliteStatement.x(sourceEntity.rawJson, 3);
                sqliteStatement.C(sourceEntity.enabled ? 1L : 0L, 4);
                sqliteStatement.x(sourceEntity.searchUrl, 5);
                sqliteStatement.C(sourceEntity.addedAt, 6);
                break;
            // Any kind outside 0 to 6 casts to ProgressEntity, so passing another entity type
            // under such a kind fails here with ClassCastException.
            default:
                ProgressEntity progressEntity = (ProgressEntity) obj;
                sqliteStatement.x(progressEntity.bookId, 1);
                sqliteStatement.C(progressEntity.chapter, 2);
                sqliteStatement.C(progressEntity.page, 3);
                sqliteStatement.C(progressEntity.offset, 4);
                sqliteStatement.C(progressEntity.revision, 5);
                sqliteStatement.C(progressEntity.seq, 6);
                sqliteStatement.C(progressEntity.updatedAt, 7);
                break;
        }
    }

    /**
     * One statement serves all entities: it is bound and run once per entity. An empty iterable
     * runs nothing but still passes the statement to d(). If an entity throws partway, the
     * entities before it have already been run.
     */
    public final void insertAll(Iterable entities) {
        s2.k_2.f(entities, "entities");
        j_2 statement = a();
        try {
            for (Object obj : entities) {
                bindEntity(statement, obj);
                statement.a();
            }
        } finally {
            d(statement);
        }
    }

    /**
     * Single-entity form of insertAll, with the same finally handling.
     */
    public final void insertEntity(Object obj) {
        j_2 statement = a();
        try {
            bindEntity(statement, obj);
            statement.a();
        } finally {
            d(statement);
        }
    }
}
