/*
 * Exercises the rule-driven scraper on pages that a local BookServer serves, started once for the
 * class on a free port. The companion reads the server's book-sources.json and keys each entry by
 * the last path segment of its source URL. That lets rule(site, group, key) fetch a site's own
 * selector strings, and search, toc and content wrap the ScrapeRules calls with them: shuhai is
 * parsed as JSON and the other two sites as HTML. Expected values are built from Sites, so each
 * assertion compares parser output with the book data. The later tests feed inline HTML and JSON
 * to pin down the rule syntax: || alternatives, ##regex##replacement, @-chained selectors, JSON
 * paths and URL resolution.
 */
package app.search

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.server.BookServer
import stubs.server.Sites
import java.net.HttpURLConnection
import java.net.URI

/** ScrapeRules (and ContentAnalyzer, SearchRequestBuilder) on the pages and rules the stand-in's three source sites serve. */
class ScrapeRulesTest {
    /**
     * These are shared by every test, set once in start() before any test runs and released in
     * stop().
     */
    companion object {
        private lateinit var server: BookServer
        private lateinit var base: String
        private lateinit var sources: Map<String, JsonObject>

        @BeforeClass @JvmStatic fun start() {
            server = BookServer(0).start(); base = server.baseUrl
            // Entries with neither URL key are filtered out first, so the !! cannot fail here. A
            // URL ending in /molin is keyed molin, the name rule() looks up.
            sources = Json.parseToJsonElement(get("$base/sites/book-sources.json")).jsonArray.map { it.jsonObject }
                .filter { "bookSourceUrl" in it || "sourceUrl" in it }
                .associateBy { (it["bookSourceUrl"] ?: it["sourceUrl"])!!.jsonPrimitive.content.substringAfterLast('/') }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()

        /**
         * Sends a GET unless a form is given, then a url-encoded POST. The body is always decoded
         * as UTF-8, and an error status throws from inputStream instead of returning a page.
         */
        fun get(url: String, form: String? = null): String {
            val c = URI(url).toURL().openConnection() as HttpURLConnection
            if (form != null) {
                c.requestMethod = "POST"; c.doOutput = true
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                c.outputStream.use { it.write(form.toByteArray()) }
            }
            return c.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        }
    }

    /**
     * getValue throws for an unknown site and !! throws for a missing group or key, so a wrong
     * rule name fails loudly instead of parsing with null.
     */
    private fun rule(site: String, group: String, key: String) = sources.getValue(site)[group]!!.jsonObject[key]!!.jsonPrimitive.content
    private fun kind(site: String) = if (site == "shuhai") "json" else "html"
    private fun book(site: String, id: String) = Sites.book(Sites.site(site)!!, id)!!
    private fun enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

    /**
     * The empty string sits in the cover-rule slot, so these hits carry an empty cover. The cast
     * is unchecked and only trusts that the parser returns hits.
     */
    private fun search(site: String, body: String, url: String) = ScrapeRules.parseSearchResults(kind(site),
        rule(site, "ruleSearch", "bookList"), rule(site, "ruleSearch", "name"), rule(site, "ruleSearch", "author"),
        rule(site, "ruleSearch", "bookUrl"), "", rule(site, "ruleSearch", "lastChapter"), body, url) as List<BookSearchHit>

    /**
     * The page is fetched here, and its own URL is passed as the base that relative chapter links
     * resolve against.
     */
    private fun toc(site: String, url: String) = ScrapeRules.parseChapterList(kind(site), rule(site, "ruleToc", "chapterList"),
        rule(site, "ruleToc", "chapterName"), rule(site, "ruleToc", "chapterUrl"), get(url), url) as List<ChapterEntry>

    private fun content(site: String, url: String) = ScrapeRules.extractContent(kind(site), rule(site, "ruleContent", "content"), get(url))

    /**
     * The three sites are reached three ways: molin by a GET query, yunge by a POST form, and
     * shuhai through a JSON API. Each must give exactly the one book Sites finds for the key, with
     * the URL built by Sites.bookUrl and its last chapter title.
     */
    @Test fun searchResultsOfTheThreeSites() {
        val key = "青石巷"
        val molinUrl = "$base/sites/molin/search?searchKey=${enc(key)}"
        val yungeUrl = "$base/sites/yunge/search"
        val shuhaiUrl = "$base/sites/shuhai/api/search?keyword=${enc(key)}"
        for ((site, hits) in listOf(
            "molin" to search("molin", get(molinUrl), molinUrl),
            "yunge" to search("yunge", get(yungeUrl, "searchKey=${enc(key)}"), yungeUrl),
            "shuhai" to search("shuhai", get(shuhaiUrl), shuhaiUrl),
        )) {
            val b = Sites.search(Sites.site(site)!!, key).single()
            assertEquals(site, listOf(BookSearchHit(b.title, b.author, Sites.bookUrl(base, b), "", b.chapters.last().title)), hits)
        }
        // No hits: an empty page, and a body the rules cannot parse, give empty lists.
        assertEquals(emptyList<BookSearchHit>(), search("molin", get("$base/sites/molin/search?searchKey=zzz"), molinUrl))
        // A body that is not JSON under a JSON rule yields an empty list rather than an exception.
        assertEquals(emptyList<BookSearchHit>(), search("shuhai", "<html>not json</html>", shuhaiUrl))
    }

    @Test fun aSearchTemplatesJsonNullsStandForTheDefaults() {
        // A JSON null in the template's config is a setting left out: utf-8, the default form body.
        val request = SearchRequestBuilder.build("$base/sites/yunge/search?k={{key}},{\"method\":\"POST\",\"charset\":null,\"body\":null}", "青石巷")!!
        assertEquals("$base/sites/yunge/search?k=${enc("青石巷")}", request.url)
        assertEquals("searchKey=${enc("青石巷")}&searchPage=1", request.body)
    }

    @Test fun chapterListsResolveRelativeLinks() {
        for ((site, id) in listOf("molin" to "101", "yunge" to "2201", "shuhai" to "37")) {
            val b = book(site, id)
            // The URL is the book's page on the server, which also serves as the base for
            // resolving every chapter link.
            val chapters = toc(site, Sites.bookUrl(base, b))
            // yunge's page lists its two newest chapters above the full list: "#list dd a" leaves them out.
            assertEquals(site, b.chapters.indices.map { ChapterEntry(b.chapters[it].title, Sites.chapterUrl(base, b, it)) }, chapters)
        }
    }

    @Test fun chapterTextOfTheThreeSites() {
        val molin = book("molin", "101"); val yunge = book("yunge", "2201"); val shuhai = book("shuhai", "37")
        // Chapter index 1 is read for molin and yunge, and index 2 for shuhai.
        assertEquals(molin.chapters[1].text, content("molin", Sites.chapterUrl(base, molin, 1)))
        // "@html" with <br /> pairs: tags go, entities are decoded, paragraphs end up one blank line apart.
        assertEquals(yunge.chapters[1].text.replace("\n", "\n\n"), content("yunge", Sites.chapterUrl(base, yunge, 1)))
        assertEquals(shuhai.chapters[2].text, content("shuhai", Sites.chapterUrl(base, shuhai, 2)))
    }

    /**
     * analyze returns two flags. yunge's chapter must raise hit, and molin's must raise neither
     * hit nor suspect.
     */
    @Test fun contentAnalyzerFlagsYungeAndPassesMolin() {
        val yunge = content("yunge", Sites.chapterUrl(base, book("yunge", "2202"), 0))!!
        val molin = content("molin", Sites.chapterUrl(base, book("molin", "102"), 0))!!
        assertTrue(ContentAnalyzer.analyze(yunge).hit)
        val clean = ContentAnalyzer.analyze(molin)
        assertFalse(clean.hit || clean.suspect)
    }

    @Test fun alternativesAndRegexOnARealPage() {
        val b = book("molin", "101"); val page = get(Sites.chapterUrl(base, b, 0)); val text = b.chapters[0].text
        // The first alternative matches nothing, the second is used; its ##regex##replacement runs with groups.
        assertEquals(text.replace(Regex("(沈)知微"), "$1小姐"), ScrapeRules.extractContent("html", "id.missing@text || id.content@tag.p@text##(沈)知微##$1小姐", page))
        // No replacement part deletes the matches; a broken regex keeps the text as extracted.
        assertEquals(text.replace("沈知微", ""), ScrapeRules.extractContent("html", "id.content@tag.p@text##沈知微", page))
        // "(" alone is an invalid pattern, so the replacement step is skipped, not failed.
        assertEquals(text, ScrapeRules.extractContent("html", "id.content@tag.p@text##(##x", page))
        // "||" inside ##...## belongs to the regex.
        assertEquals(text.replace("沈知微", "某"), ScrapeRules.extractContent("html", "id.content@tag.p@text##沈[知||]微##某", page))
        // A rule with no regex part returns the selected text unchanged.
        assertEquals("第一章 归乡", ScrapeRules.extractContent("html", "class.chapter-title@text", page))
        // Each of these is outside what the parser handles, or selects nothing, and must give
        // null: && joins, js blocks, an unreplaced {{key}}, a missing id, and a blank rule.
        for (unsupported in listOf("id.content@text&&h1@text", "<js>x</js>", "@js:result", "id.{{key}}@text", "id.missing@text", "  "))
            assertNull(unsupported, ScrapeRules.extractContent("html", unsupported, page))
    }

    @Test fun htmlCleanupAndJsonPaths() {
        val json = """{"data":{"list":[{"t":"a","n":1},{"t":"b","n":2}],"html":"<P>one &amp; two</P><DIV>three</DIV>\r\n\r\n\r\n<br/>four"}}"""
        // Block tags become line breaks, &amp; is decoded, and the three CRLFs plus <br/> collapse
        // to one blank line before "four".
        assertEquals("one & two\nthree\n\nfour", ScrapeRules.extractContent("json", "$.data.html", json))
        assertEquals("a", ScrapeRules.extractContent("json", "$.data.list[0].t", json))
        // [*][*] flattens the values of each object in order, giving a, 1, b, 2.
        assertEquals("a\n1\nb\n2", ScrapeRules.extractContent("json", "$.data.list[*][*]", json))
        // Index 5 is out of range, so the second alternative answers; spaces inside the brackets
        // are allowed.
        assertEquals("b", ScrapeRules.extractContent("json", "$.data.list[5].t || $.data.list[ 1 ].t", json))
        // Recursive descent, a negative index, a missing dot, a non-numeric index and a missing $
        // are all rejected with null.
        for (bad in listOf("$..t", "$.data.list[-1]", "\$data", "$.data.list[x]", "data.list"))
            assertNull(bad, ScrapeRules.extractContent("json", bad, json))
        val toc = """{"chapters":[{"title":"一","url":"1.html"},{"title":"二"},{"title":" 三 ","url":"/x/3.html"}]}"""
        assertEquals(listOf(ChapterEntry("一", "http://h/b/9/1.html"), ChapterEntry("三", "http://h/x/3.html")),
            ScrapeRules.parseChapterList("JSON", "$.chapters[*]", "$.title", "$.url", toc, "http://h/b/9/"))
    }

    @Test fun selectorsKeysAndUrls() {
        val html = """<div class="row" id="r"><a class="t" href="../b/1/" title="x">书<i>名</i></a><img src="c.jpg"> own</div>
            <div class="row"><a class="t">无链接</a></div><div class="row"><a href="2/">##</a></div>"""
        val row = org.jsoup.Jsoup.parse(html).selectFirst("div.row")!!
        // The third argument is the attribute used when a rule names none. Here the rule asks for
        // @text, which includes the nested <i>, so href is ignored.
        assertEquals("书名", ScrapeRules.extractFromElement(row, "class.t@text", "href"))
        // With no @ part, the default attribute href is returned raw, without resolving it.
        assertEquals("../b/1/", ScrapeRules.extractFromElement(row, "tag.a", "href"))
        assertEquals("c.jpg", ScrapeRules.extractFromElement(row, "img@src", "text"))
        assertEquals("own", ScrapeRules.extractFromElement(row, "id.r@ownText", "text"))
        assertEquals("", ScrapeRules.extractFromElement(row, "a@title", "text"))
        assertEquals("", ScrapeRules.extractFromElement(row, "class.", "text"))
        // The first row has no nested divs, so a chain that selects nothing yields an empty
        // string, not null.
        assertEquals("", ScrapeRules.extractFromElement(row, "div@div@div@a@text", "text"))
        // Relative links resolve against the page; rows without a name or a url are dropped, and a missing cover stays "".
        assertEquals(listOf(BookSearchHit("书名", "", "http://h/s/b/1/", "http://h/s/q/c.jpg", "")),
            ScrapeRules.parseSearchResults("html", "div.row", "class.t@text", "", "tag.a@href", "img@src", "", html, "http://h/s/q/x"))
        assertEquals(listOf(ChapterEntry("书卷", "http://h/b/1/"), ChapterEntry("##", "http://h/s/2/")),
            ScrapeRules.parseChapterList("html", "div.row a", "text##(书)名##$1卷", "href", html, "http://h/s/"))
        // A node reached through nested parents is read once; "@content" reads the attribute.
        val page = org.jsoup.Jsoup.parse("""<meta name="d" content="简介"><div class="x"><div class="x"><a>一</a></div><a>二</a></div>""")
        // The inner .x sits inside the outer one, so its link is reached twice, yet it is read
        // once and in document order.
        assertEquals("一\n二", ScrapeRules.extractFromElement(page.body(), "class.x@tag.a@text", "text"))
        assertEquals("一\n二", ScrapeRules.extractContent("html", "class.x@tag.a@text", page.outerHtml()))
        assertEquals("简介", ScrapeRules.extractFromElement(page, "meta[name=d]@content", "text"))
        val json = """{"list":[{"n":"书","u":"b/1","c":"/c/1.jpg"}]}"""
        assertEquals(listOf(BookSearchHit("书", "", "http://h/s/b/1", "http://h/c/1.jpg", "")),
            ScrapeRules.parseSearchResults("json", "$.list[*]", "$.n", "", "$.u", "$.c", "", json, "http://h/s/q"))
        assertEquals("https://o/p", ScrapeRules.resolveUrl("https://o/p", "http://h/a/"))
        // A base that does not parse as a URL leaves the link as given.
        assertEquals("x.html", ScrapeRules.resolveUrl("x.html", "not a url"))
    }
}
