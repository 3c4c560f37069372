/*
 * Runs the search dialog's model, built by BookSearchViewModelFactory with the app's shared
 * ConnectionManager, against a local BookServer after setting its address and logging in. Tests
 * set fields on the state flow, call the model's actions, and poll the state with until(), which
 * advances the main looper while it waits. They check search progress, the candidates, imports
 * with and without confirmation, task and session errors, and the search over the device's own
 * sources. The last test builds shelf models through a ViewModelStore and follows the
 * online-search toggle as the server switches it on and off.
 */
package app.bookimport

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import app.api.dto.BookSearchCandidateDto
import app.galverex.LocalSearchResult
import app.galverex.fetchBookList
import app.galverex.loadAllBookMeta
import com.valsanor.reader.ReaderApplication
import com.valsanor.reader.WAIT_MILLIS
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BookServer
import java.net.URL
import java.time.Duration

/** The search dialog's model as the factory builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val server = BookServer().start()
    private lateinit var cm: ConnectionManager
    private lateinit var vm: SearchViewModel
    private val state get() = vm.state.value

    @Before fun setUp() {
        cm = ApplicationProvider.getApplicationContext<ReaderApplication>().dependencies.value
        // The address is stored before login, so the login and the factory's model both use this
        // server.
        runBlocking { cm.settingsRepository.setServerUrl(server.baseUrl) }
        cm.api.login("reader", "reader123")
        vm = BookSearchViewModelFactory(0, cm).create(SearchViewModel::class.java) as SearchViewModel
    }

    @After fun tearDown() = server.stop()

    /**
     * Each round advances Robolectric's main looper by 300 ms of fake time and sleeps 10 ms of
     * real time, letting background work post its results. It throws, showing the current state,
     * once WAIT_MILLIS of real time has passed.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: $state" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(10)
        }
    }

    /**
     * The title is written straight into the state, as typing would, before search() reads it.
     */
    private fun search(title: String) {
        vm.state.value = state.copy(title = title)
        vm.search()
    }

    private fun candidate(source: String) = state.candidates.map { it as BookSearchCandidateDto }.first { it.sourceId == source }

    @Test fun aSearchShowsItsProgressThenItsCandidatesAndOneImportsToTheShelf() {
        search("星河渡口")
        // searching is already true when search() returns, before any poll has answered.
        assertTrue(state.searching)
        until("the first poll") { state.total > 0 }
        assertTrue(state.searching)
        // At the first poll, the progress names the source being searched and counts it against
        // the three sources.
        assertEquals("正在搜索：云阁小说（1/3）", state.sourceProgress!!.message)
        until("the finished task") { !state.searching }
        assertEquals(3, state.done)
        // Only two of the three sources return candidates for this title, in this order.
        assertEquals(listOf("shuhai", "yunge"), state.candidates.map { (it as BookSearchCandidateDto).sourceId })
        assertTrue(state.enriched)
        vm.applyResult(candidate("shuhai"), false)
        until("the imported book") { state.importedBook != null }
        // importingKey goes back to empty once the import is over.
        assertEquals("", state.importingKey)
        assertEquals(listOf("星河渡口"), runBlocking { fetchBookList(cm.bookRepository, "星河") }.map { it.title })
    }

    @Test fun antiPiracyCandidatesAskFirstAndImportOnlyWhenConfirmed() {
        search("星河渡口")
        until("the finished task") { !state.searching }
        val suspect = candidate("yunge")
        // Without confirmation, this candidate stops at a prompt instead of importing.
        vm.applyResult(suspect, false)
        until("the prompt") { state.piracyPrompt != null }
        assertEquals(suspect, state.piracyPrompt!!.candidate)
        // Neither an error nor an imported book: the import waits on the prompt.
        assertEquals("", state.importError)
        assertEquals(null, state.importedBook)
        // The same candidate, now with confirmation, imports.
        vm.applyResult(suspect, true)
        until("the imported book") { state.importedBook != null }
    }

    @Test fun anExpiredTaskOrSessionEndsTheSearchWithItsError() {
        search("青石巷")
        until("the first poll") { state.total > 0 }
        // Expiring tasks after the first poll makes a later poll fail, which ends the search.
        server.expireTasks()
        until("the error") { !state.searching }
        assertEquals("搜索任务已过期，请重新搜索", state.searchError)
        // An expired task is not a session failure, so sessionExpired stays false.
        assertEquals(false, state.sessionExpired)
        server.expireSessions()
        // search() reuses the title still in the state; with sessions expired, the first request
        // fails.
        vm.search()
        until("the error") { !state.searching }
        assertEquals("登录已失效，请重新登录", state.searchError)
        assertTrue(state.sessionExpired)
    }

    @Test fun withNothingFoundTheSearchSaysSo() {
        search("没有这本书")
        until("the finished task") { !state.searching }
        // Only the message's opening is fixed; the rest may vary.
        assertTrue(state.searchError.startsWith("没有找到匹配的书籍"))
    }

    @Test fun localModeFindsABookOnTheDevicesSourcesAndAddsItToTheShelf() {
        vm.state.value = state.copy(localMode = true, title = "星河渡口")
        vm.searchLocal()
        // No sources on the device yet: a hint, and the search is over.
        until("the hint") { !state.localSearching }
        // Before any source is imported, the local search ends at once with a hint.
        assertTrue(state.localError.startsWith("本机还没有书源"))
        // Loads the server's source list over HTTP on the test thread and imports it into the
        // device's store.
        runBlocking { cm.sourceRepository.importSources(URL("${server.baseUrl}/sites/book-sources.json").readText()) }
        vm.searchLocal()
        until("the hits") { !state.localSearching }
        val hits = state.localHits.map { it as LocalSearchResult }
        // Both sources find the title, so both names appear among the hits.
        assertEquals(setOf("云阁小说", "书海文库"), hits.map { it.sourceName }.toSet())
        val hit = hits.first { it.sourceName == "书海文库" }
        AddToShelfAction(state, hit, vm).b()
        until("the added book") { state.localAdded.isNotEmpty() }
        // Exactly one shelf book has an id beginning with loc:, the one just added from a local
        // hit.
        val book = runBlocking { loadAllBookMeta(cm.bookRepository) }.single { it.id.startsWith("loc:") }
        assertEquals("星河渡口", book.title)
    }

    @Test fun theShelfOffersOnlineSearchOnlyWhileTheServerAllowsIt() {
        // One shelf at a time, as the app's navigation keeps it: the one before is cleared, and its
        // toggle fetch with it (a late answer of an earlier shelf would undo a later one's).
        val shelves = ViewModelStore()
        fun shelf(): LibraryViewModel {
            // Clearing the store first ends the earlier shelf model and its toggle fetch, so a
            // late answer cannot overwrite this one's.
            shelves.clear()
            return ViewModelProvider(shelves, BookSearchViewModelFactory(1, cm))[LibraryViewModel::class.java]
        }
        val first = shelf()
        until("the toggle") { first.uiState.value.canSearchBooks }
        server.bookSearchEnabled = false
        val off = shelf()
        // Waits for the stored toggle itself to turn off before checking the shelf that reads it.
        until("the toggle off") { runBlocking { !bookSearchToggle(cm.dataStore).first() } }
        until("the shelf without search") { !off.uiState.value.canSearchBooks }
        server.bookSearchEnabled = true
        val on = shelf()
        until("the toggle on") { on.uiState.value.canSearchBooks }
        // A server that cannot be reached leaves the kept toggle as it was.
        server.stop()
        val offline = shelf()
        until("the kept toggle") { offline.uiState.value.canSearchBooks }
    }
}
