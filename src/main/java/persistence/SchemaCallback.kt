/*
 * Gives Room's open helper the reader cache schema at version 10 and also brings older databases
 * up to it. Every step works from the one TABLES list of CREATE statements: table names and column
 * types are parsed out of the statement text. So creating, dropping, validating and upgrading all
 * follow any edit to that list. createAllTables also stamps IDENTITY_HASH into room_master_table.
 * upgrade is a static entry point that adds missing tables and columns without dropping rows.
 */
package persistence

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valsanor.reader.data.db.AppDatabase_Impl

/**
 * The open helper's delegate for `reader-cache.db` version 10: creates and drops the eight cache
 * tables, stamps and checks the schema's identity hash (room_master_table), and checks the tables'
 * columns after a migration.
 */
class SchemaCallback(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(10) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Each statement says IF NOT EXISTS, so a table that is already present is left as it is
        // instead of failing.
        TABLES.forEach { db.execSQL(it) }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash lives in the single row with id 42. INSERT OR REPLACE overwrites that row
        // rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Names come from the TABLES statements only, so room_master_table is not dropped here.
        TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `${tableName(it)}`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpen(db)

    override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /** Every table exists with every column; the first one short is named in the message. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (create in TABLES) {
            // Only column names are compared. A column that exists with another type or
            // nullability still passes.
            val found = TableInfo.read(db, tableName(create)).columns.keys
            // For example, if chapter_meta lacks `length`, missing is [length] and the message
            // reads "chapter_meta: missing [length]". Checking stops at the first short table.
            val missing = columns(create).keys - found
            if (missing.isNotEmpty()) {
                return RoomOpenHelper.ValidationResult(false, "${tableName(create)}: missing $missing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        /** MD5 of the eight CREATE statements below. */
        const val IDENTITY_HASH = "9d6d331a8c0f057554f6655d165a1152"

        private val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `book_meta` (`bookId` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `source` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `progressChapter` INTEGER NOT NULL, `progressPage` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `syncedAt` INTEGER NOT NULL, `refreshedAt` INTEGER NOT NULL, `tocSyncedAt` INTEGER NOT NULL, PRIMARY KEY(`bookId`))",
            "CREATE TABLE IF NOT EXISTS `chapter_meta` (`bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `title` TEXT NOT NULL, `online` INTEGER NOT NULL, `length` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterIndex`))",
            "CREATE TABLE IF NOT EXISTS `cached_chapters` (`key` TEXT NOT NULL, `bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, `sourceFrom` TEXT NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `reading_progress` (`bookId` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `page` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`bookId`))",
            "CREATE TABLE IF NOT EXISTS `direct_plans` (`bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `url` TEXT NOT NULL, `kind` TEXT NOT NULL, `rule` TEXT NOT NULL, `headersJson` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterIndex`))",
            "CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `endOffset` INTEGER NOT NULL, `type` TEXT NOT NULL, `note` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `book_plans` (`bookId` TEXT NOT NULL, `tocUrl` TEXT NOT NULL, `kind` TEXT NOT NULL, `listRule` TEXT NOT NULL, `nameRule` TEXT NOT NULL, `urlRule` TEXT NOT NULL, `contentRule` TEXT NOT NULL, `contentKind` TEXT NOT NULL, `headersJson` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`bookId`))",
            "CREATE TABLE IF NOT EXISTS `local_sources` (`sourceId` TEXT NOT NULL, `name` TEXT NOT NULL, `rawJson` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `searchUrl` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`sourceId`))",
        )

        /**
         * Takes the text between the first pair of backticks. For "CREATE TABLE IF NOT EXISTS
         * `book_meta` (..." this gives book_meta.
         */
        private fun tableName(create: String) = create.substringAfter('`').substringBefore('`')

        /** Column name to its type (TEXT or INTEGER), in table order. */
        private fun columns(create: String) =
            Regex("`(\\w+)` (TEXT|INTEGER)").findAll(create).associate { it.groupValues[1] to it.groupValues[2] }

        /**
         * Brings a database of any earlier version up to the version-10 schema and keeps its rows:
         * missing tables are created, missing columns are added as NOT NULL with 0 or ''.
         */
        @JvmStatic
        fun upgrade(db: SupportSQLiteDatabase) {
            for (create in TABLES) {
                // Running the CREATE first makes a wholly missing table with every column. For an
                // existing table it does nothing, and the loop below fills the gaps.
                db.execSQL(create)
                val found = TableInfo.read(db, tableName(create)).columns.keys
                // Subtracting the live key set keeps only the declared columns the table lacks. A
                // column that exists with a different type is left untouched.
                for ((column, type) in columns(create) - found) {
                    // NOT NULL needs a default for rows already there: TEXT columns get '' and
                    // INTEGER columns get 0. For example, an old book_meta without tocSyncedAt
                    // gets tocSyncedAt 0 on every row.
                    val default = if (type == "TEXT") "''" else "0"
                    db.execSQL("ALTER TABLE `${tableName(create)}` ADD COLUMN `$column` $type NOT NULL DEFAULT $default")
                }
            }
        }
    }
}
