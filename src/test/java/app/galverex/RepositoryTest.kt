/*
 * Runs the application's own repositories against a BookServer under Robolectric. setUp stores the
 * server's base URL and logs in before each test. Several tests then stop the server part-way to
 * show which reads the local store answers and which fail with NetworkException. Offline
 * assertions depend on the online calls made earlier in the same test, since those calls are what
 * filled the store.
 */
package app.galverex

import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import app.api.dto.ApiException
import app.api.dto.ChapterRefDto
import app.api.dto.NetworkException
import com.valsanor.reader.ReaderApplication
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BookServer

/** The repositories as the container joins them, over a real cache, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own started server, which
     * tearDown stops.
     */
    private val server = BookServer().start()
    private lateinit var cm: ConnectionManager
    /**
     * This is a getter, so it re-reads cm.bookRepository on each use. Using it before setUp
     * assigns cm throws UninitializedPropertyAccessException.
     */
    private val repo get() = cm.bookRepository

    @Before fun setUp() {
        // This is the container the application holds, not a new ConnectionManager, so the tests
        // use the same repositories and store the app would.
        cm = ApplicationProvider.getApplicationContext<ReaderApplication>().dependencies.value
        // The URL is stored before login is called on the next line. runBlocking bridges the
        // coroutine call from this plain function.
        runBlocking { cm.settingsRepository.setServerUrl(server.baseUrl) }
        cm.api.login("reader", "reader123")
    }

    @After fun tearDown() = server.stop()

    /**
     * Passes only when block throws an E. If block returns, fail throws an AssertionError, which
     * the catch also sees and rethrows because it is not an E; any other throwable is rethrown the
     * same way. reified keeps the is-check working at runtime, and inlining lets block make
     * suspend calls.
     */
    private inline fun <reified E : Throwable> assertThrows(block: () -> Unit) {
        try { block(); fail("expected ${E::class.simpleName}") } catch (e: Throwable) { if (e !is E) throw e }
    }

    /**
     * Each test body ends in a call returning Unit, so runBlocking yields Unit, as JUnit 4 test
     * methods must.
     */
    @Test fun bookTocAndChaptersSyncIntoTheCacheAndReadBackWithTheNetworkRefused() = runBlocking {
        val shelf = fetchBookList(repo, "")
        assertEquals(3, shelf.size)
        val book = shelf[0]
        repo.refreshBook(book.id)
        // Reading chapters 0 and 1 while online is what caches them; the offline checks below
        // compare against these strings.
        val first = repo.getChapterContent(book.id, 0)
        val second = repo.getChapterContent(book.id, 1)
        // a search is not the shelf: it leaves the stored shelf as it is
        assertEquals(listOf(shelf[2].id), fetchBookList(repo, shelf[2].title).map { it.id })

        server.stop()
        assertThrows<NetworkException> { fetchBookList(repo, "") }
        // The stored shelf still lists the three books in order, so the search for shelf[2]'s
        // title did not replace it.
        assertEquals(shelf.map { it.id to it.title }, loadAllBookMeta(repo).map { it.id to it.title })
        val toc = repo.getCachedChapters(book.id)
        assertEquals(book.chapterCount, toc.size)
        assertEquals(first, repo.getChapterContent(book.id, 0))
        assertEquals(second, repo.getChapterContent(book.id, 1))
        assertEquals(toc[1].title, CachedChapterQuery(repo, book.id, 1)()!!.title)
        // The count is 2, not the book's chapterCount: refreshBook stored the table of contents,
        // but only the two chapters read have content cached.
        assertEquals(2, repo.cachedChapterCount(book.id))
        // Chapter 2 was never read, so offline it has no cached copy and the read fails.
        assertThrows<NetworkException> { repo.getChapterContent(book.id, 2) }
    }

    @Test fun progressSavedLocallyIsPushedWithItsRevisionAndANewerServerRevisionWins() = runBlocking {
        val id = fetchBookList(repo, "")[0].id // seeded at revision 2
        // The arguments are chapter 2, page 1, offset 50 and the seeded revision 2. The returned
        // revision is 3, and both the local copy and the server then hold chapter 2.
        assertEquals(3L, repo.saveProgress(id, 2, 1, 50, 2))
        val pushed = loadReadingProgress(repo, id)!!
        assertEquals(listOf(2, 1, 50), listOf(pushed.chapter, pushed.page, pushed.offset))
        assertEquals(3L, pushed.revision)
        assertEquals(2, cm.api.getProgress(id).chapter)

        // a write from an older revision: the server keeps its newer state and its revision wins
        assertEquals(3L, repo.saveProgress(id, 0, 0, 0, 1))
        assertEquals(2, cm.api.getProgress(id).chapter)
        assertEquals(3L, loadReadingProgress(repo, id)!!.revision)

        // refused: the position is kept locally, the revision stays the server's
        server.stop()
        assertThrows<NetworkException> { repo.saveProgress(id, 1, 4, 9, 3) }
        // Although saveProgress threw, the position 1/4/9 was still stored locally, keeping the
        // last server revision 3.
        val local = loadReadingProgress(repo, id)!!
        assertEquals(listOf(1, 4, 9), listOf(local.chapter, local.page, local.offset))
        assertEquals(3L, local.revision)
        assertEquals(1, repo.getProgress(id).chapter)
    }

    /**
     * The file is fetched synchronously through the API's own OkHttpClient. use closes the
     * response, and body!! throws if the response has no body.
     */
    private fun sourcesFile(): String = cm.api.client.newCall(
        Request.Builder().url(server.baseUrl + "/sites/book-sources.json").build()
    ).execute().use { it.body!!.string() }

    @Test fun aLocalBookSourceFileImportsWithItsCounts() = runBlocking {
        assertEquals(ImportResult(3, 1), cm.sourceRepository.importSources(sourcesFile()))
        assertEquals(3, LocalSourceListLoader(cm.sourceRepository).loadEnabled().size)

        // {"sources": […]}: a JSON null loginUrl is no login; a login source is stored disabled
        val json = """{"sources": [
            {"bookSourceUrl": "http://a", "bookSourceName": "A", "loginUrl": null, "searchUrl": "http://a?q={{key}}"},
            {"sourceUrl": "http://b", "loginUrl": "http://b/login"}, {"bookSourceName": "no url"}, 5]}"""
        // a (under bookSourceUrl) and b (under sourceUrl) are both found by that URL afterwards. b
        // has no bookSourceName, so it takes its URL as its name.
        assertEquals(ImportResult(2, 1), cm.sourceRepository.importSources(json))
        assertTrue(LocalSourceByIdLoader(cm.sourceRepository, "http://a").loadById()!!.enabled)
        val b = LocalSourceByIdLoader(cm.sourceRepository, "http://b").loadById()!!
        assertEquals(false, b.enabled)
        assertEquals("http://b", b.name)
        // Input that is not JSON gives (0, 0) rather than an exception.
        assertEquals(ImportResult(0, 0), cm.sourceRepository.importSources("not json"))
    }

    @Test fun aLocalSourceSearchFindsTheStandInsBookAndAddsItToTheShelf() = runBlocking {
        cm.sourceRepository.importSources(sourcesFile())
        var results = emptyList<LocalSearchResult>()
        // The call returns 3 and hands its results to the callback; results keeps the last list
        // passed.
        assertEquals(3, cm.sourceRepository.searchInSource("青石巷的灯") { results = it })
        // every site has the book: GET, form POST and a JSON API with headers
        assertEquals(setOf("墨林书屋", "云阁小说", "书海文库"), results.filter { it.hit.name == "青石巷的灯" }.map { it.sourceName }.toSet())
        val molin = results.first { it.sourceName == "墨林书屋" }
        assertTrue(molin.hit.bookUrl, molin.hit.bookUrl.startsWith(server.baseUrl + "/sites/molin/"))

        // This overload adds the hit to the shelf and returns its book id, or null.
        val bookId = cm.sourceRepository.searchInSource(molin.sourceId, molin.hit)
        assertNotNull(bookId)
        assertTrue(bookId!!.startsWith("loc:${molin.sourceId}:"))
        assertEquals(4, repo.getCachedChapters(bookId).size)
        assertTrue(FetchDirectPlan(repo, bookId, 0)()!!.content.contains("沈知微"))
    }

    @Test fun directPlansSyncAndTheChapterIsReadFromTheSiteItself() = runBlocking {
        val shelf = fetchBookList(repo, "")
        val book = shelf.first { it.title == "青石巷的灯" }
        DirectPlanSync(repo, book.id)()
        val direct = FetchDirectPlan(repo, book.id, 0)()!!
        // The direct plan and the server's chapter give the same text once leading and trailing
        // whitespace is trimmed.
        assertEquals(cm.api.fetchChapter(book.id, 0).content.trim(), direct.content.trim())
        // the whole-book plan re-reads the site's TOC: nothing new beyond the stored list
        repo.refreshBook(book.id)
        assertEquals(0, repo.syncCachedChapters(book.id))
    }

    @Test fun otherSourcesOfferTheChapterAndServerErrorsCarryTheirMessageAndCode() = runBlocking {
        val book = fetchBookList(repo, "").first { it.title == "青石巷的灯" }
        val title = (ChapterListFetcher(repo, book.id)().chapters[0] as ChapterRefDto).title
        val found = repo.searchChapterCandidates(book.id, 0, title)
        assertTrue(found.isNotEmpty() && found.all { it.content.isNotBlank() && it.chapterTitle.isNotBlank() })
        // the chosen version becomes the chapter's cached copy, read from then on
        val pick = found.last()
        repo.replaceReadPlan(book.id, 0, pick.chapterTitle, pick.content, false, pick.sourceId)
        assertEquals(pick.content, repo.getChapterContent(book.id, 0))
        assertEquals(pick.sourceId, CachedChapterQuery(repo, book.id, 0)()!!.sourceFrom)
        // Each call names the unknown book nope and must throw ApiException carrying 404 and the
        // server's message and code. A call that succeeds reaches fail(), whose AssertionError the
        // catch does not take, so the test fails.
        for (call in listOf<suspend () -> Unit>({ repo.searchChapterCandidates("nope", 0, title) }, { repo.refreshBook("nope") },
                { repo.saveProgress("nope", 0, 0, 0, 0) })) {
            try { call(); fail() } catch (e: ApiException) {
                assertEquals(listOf(404, "书籍不存在", "NOT_FOUND"), listOf(e.statusCode, e.serverMessage, e.code))
            }
        }
    }
}
