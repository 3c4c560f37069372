/*
 * Scrapes a book's table-of-contents page with the stored plan's rules and returns how many
 * chapters were added. It returns -1 when no plan is found, when the scrape is empty, or when any
 * non-cancellation exception occurs. It returns 0 when the scraped list is no longer than the
 * stored one. When the list grows, it replaces the chapter metadata, runs a timestamp update, and
 * inserts one cached-content row per chapter carrying the plan's content rules.
 */
package app.galverex

import app.db.dao.CachedChapterEntity
import app.db.dao.ChapterMeta
import app.db.dao.TimestampUpdateTask
import app.db.dao.insertAll
import app.db.dao.replaceChapters
import app.search.ChapterEntry
import app.search.ScrapeRules
import kotlin.coroutines.cancellation.CancellationException

class GalveRexSyncTask(private val repository: BookRepository, private val bookId: String) {
        suspend operator fun invoke(): Int {
        val plan = repository.galveRexDao.loadAuthed(bookId) ?: return -1
        return try {
            val html = repository.httpGetText(plan.tocUrl, BookRepository.parseMap(plan.headersJson))
            val fresh = ScrapeRules.parseChapterList(
                plan.kind,
                plan.listRule,
                plan.nameRule,
                plan.urlRule,
                html,
                plan.tocUrl,
            ) as List<ChapterEntry>
            if (fresh.isEmpty()) return -1
            // A list rule starting with '-' yields the entries in reverse order.
            val ordered = if (plan.listRule.trim().startsWith("-")) fresh.asReversed() else fresh
            val existing = repository.bookDao.loadChapters(bookId)
            // Only the counts are compared, so a scraped list of equal length with different
            // entries leaves the stored chapters unchanged.
            if (ordered.size <= existing.size) return 0
            val now = System.currentTimeMillis()
            val metaList = ordered.mapIndexed { index, item -> ChapterMeta(bookId, index, item.name, true, 0) }
            repository.bookDao.replaceChapters(bookId, metaList)
            k3.b_2.z(repository.bookDao.database, TimestampUpdateTask(repository.bookDao, now, bookId, 1))
            val rows = ordered.mapIndexed { index, item ->
                CachedChapterEntity(
                    bookId,
                    index,
                    item.url,
                    plan.contentKind,
                    plan.contentRule,
                    plan.headersJson,
                    now,
                )
            }
            repository.planDao.insertAll(rows)
            // For example, 12 scraped chapters against 10 stored returns 2.
            ordered.size - existing.size
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            -1
        }
    }
}
