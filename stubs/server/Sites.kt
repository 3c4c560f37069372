package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.URI

// The third-party book-source sites, served under /sites/ on this same server so that the app's
// own scraping (local book sources, direct plans, on-device validation) has pages to read:
//   molin  墨林书屋  HTML, clean text, search by GET or form POST `searchKey`
//   yunge  云阁小说  HTML, anti-piracy text (scrambled characters and watermark lines), search by form POST
//   shuhai 书海文库  JSON API
// /sites/book-sources.json lists them in the format BookSourceJsonImporter reads.

internal class Site(val id: String, val name: String, val json: Boolean, val antiPiracy: Boolean) {
    val kind: String get() = if (json) "json" else "html"
}

internal class SiteBook(val site: Site, val id: String, val work: Work, val count: Int) {
    val title: String get() = work.title
    val author: String get() = work.author
    val chapters: List<Chapter> by lazy {
        work.chapters.take(count).mapIndexed { i, c -> if (site.antiPiracy) Texts.garble(c, i) else c }
    }
    /** The server's verdict on this copy, judged on its first chapter. */
    val check: TextCheck by lazy { checkText(chapters[0].text) }
}

/** Scraping rules in the app's ScrapeRules syntax; the same strings go into the source file and the plans. */
internal class Rules(
    val searchList: String, val searchName: String, val searchAuthor: String, val searchBookUrl: String,
    val searchLast: String, val list: String, val name: String, val url: String, val content: String,
)

internal object Sites {
    private const val UA = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Mobile"
    val molin = Site("molin", "墨林书屋", json = false, antiPiracy = false)
    val yunge = Site("yunge", "云阁小说", json = false, antiPiracy = true)
    val shuhai = Site("shuhai", "书海文库", json = true, antiPiracy = false)
    val all = listOf(molin, yunge, shuhai)

    private val w = Texts.works
    val books: List<SiteBook> = listOf(
        SiteBook(molin, "101", w[0], 4), SiteBook(molin, "102", w[1], 4), SiteBook(molin, "103", w[2], 3),
        SiteBook(yunge, "2201", w[0], 4), SiteBook(yunge, "2202", w[1], 4), SiteBook(yunge, "2203", w[3], 3),
        // 书海 is one chapter behind on 青石巷的灯.
        SiteBook(shuhai, "37", w[0], 3), SiteBook(shuhai, "38", w[2], 3), SiteBook(shuhai, "39", w[3], 3),
    )

    fun site(id: String): Site? = all.find { it.id == id.trim() }
    fun booksOf(site: Site) = books.filter { it.site == site }
    fun book(site: Site, id: String) = books.find { it.site == site && it.id == id }

    fun rules(site: Site): Rules = when (site) {
        molin -> Rules("div.result-item", "class.name@text", "class.author@text", "class.name@href", "class.last@tag.a@text",
            "#chapter-list li a", "text", "href", "id.content@tag.p@text")
        yunge -> Rules("table.grid tr.row", "class.t@tag.a@text", "class.a@text", "class.t@tag.a@href", "class.l@text",
            "#list dd a", "text", "href", "id.chaptercontent@html")
        else -> Rules("$.data[*]", "$.name", "$.author", "$.tocUrl", "$.latest",
            "$.chapters[*]", "$.title", "$.url", "$.data.content")
    }

    fun bookUrl(base: String, b: SiteBook) =
        if (b.site.json) "$base/sites/${b.site.id}/api/book/${b.id}/toc" else "$base/sites/${b.site.id}/book/${b.id}/"

    fun chapterUrl(base: String, b: SiteBook, i: Int) =
        if (b.site.json) "$base/sites/${b.site.id}/api/book/${b.id}/chapter/${i + 1}" else "$base/sites/${b.site.id}/book/${b.id}/${i + 1}.html"

    fun headers(base: String, site: Site): Map<String, String> =
        mapOf("User-Agent" to UA, "Referer" to "$base/sites/${site.id}/")

    /** The site book a URL names, whatever host it was built with; a bare book id works too. */
    fun parseBookUrl(site: Site, url: String): SiteBook? {
        val path = runCatching { URI(url.trim()).path }.getOrNull() ?: url
        val m = Regex("/sites/${site.id}/(?:api/)?book/([^/]+)").find(path ?: "")
        return book(site, m?.groupValues?.get(1) ?: url.trim())
    }

    fun search(site: Site, key: String): List<SiteBook> {
        val k = key.trim()
        if (k.isEmpty()) return emptyList()
        return booksOf(site).filter { it.title.contains(k) || k.contains(it.title) || it.author.contains(k) }
    }

    // ── the pages ────────────────────────────────────────────────────────────────────────────

    fun route(req: Req): Resp {
        val s = req.segments.drop(1)
        if (s.isEmpty()) return html("本机书源站点", all.joinToString("") { "<li><a href=\"/sites/${it.id}/\">${it.name}</a></li>" }
            .let { "<ul>$it</ul><p><a href=\"/sites/book-sources.json\">书源文件 book-sources.json</a></p>" })
        if (s == listOf("book-sources.json")) return Resp(200, "application/json; charset=utf-8", sourcesJson(req.base).toString().toByteArray())
        val site = site(s[0]) ?: return notFound()
        val rest = s.drop(1)
        return if (site.json) jsonSite(req, site, rest) else htmlSite(req, site, rest)
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun html(title: String, body: String, status: Int = 200) = Resp(status, "text/html; charset=utf-8",
        "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head>\n<body>\n$body\n</body></html>\n".toByteArray())

    private fun notFound() = html("404", "<h1>页面不存在</h1>", 404)

    private fun searchKey(req: Req): String =
        (if (req.method == "POST") req.form()["searchKey"] else null) ?: req.query["searchKey"] ?: req.query["q"] ?: ""

    private fun htmlSite(req: Req, site: Site, s: List<String>): Resp {
        val base = req.base
        val p = "/sites/${site.id}"
        if (s.isEmpty()) return html(site.name, "<h1>${site.name}</h1>\n<form action=\"$p/search\" method=\"post\"><input name=\"searchKey\"><button>搜索</button></form>\n<ul class=\"all\">" +
            booksOf(site).joinToString("") { "<li><a href=\"${bookUrl(base, it)}\">${esc(it.title)}</a> ${esc(it.author)}</li>" } + "</ul>")
        if (s == listOf("search")) {
            val key = searchKey(req)
            val hits = search(site, key)
            val form = "<form action=\"$p/search\" method=\"post\"><input name=\"searchKey\" value=\"${esc(key)}\"><button>搜索</button></form>"
            val body = if (site == molin) {
                "<div class=\"result-list\">\n" + hits.joinToString("\n") { b ->
                    "<div class=\"result-item\"><h3><a class=\"name\" href=\"${bookUrl(base, b)}\">${esc(b.title)}</a></h3>" +
                        "<p class=\"author\">${esc(b.author)}</p><p class=\"intro\">${esc(b.work.intro)}</p>" +
                        "<p class=\"last\"><span>最新：</span><a href=\"${chapterUrl(base, b, b.count - 1)}\">${esc(b.chapters.last().title)}</a></p></div>"
                } + "\n</div>"
            } else {
                "<table class=\"grid\"><tr><th>书名</th><th>作者</th><th>最新章节</th></tr>\n" + hits.joinToString("\n") { b ->
                    "<tr class=\"row\"><td class=\"t\"><a href=\"${bookUrl(base, b)}\">${esc(b.title)}</a></td><td class=\"a\">${esc(b.author)}</td>" +
                        "<td class=\"l\">${esc(b.chapters.last().title)}</td></tr>"
                } + "\n</table>"
            }
            val tail = if (hits.isEmpty()) "<p class=\"empty\">没有找到“${esc(key)}”相关的书籍</p>" else "<p class=\"count\">共 ${hits.size} 本</p>"
            return html("搜索 ${key} - ${site.name}", "$form\n$body\n$tail")
        }
        if (s.size < 2 || s[0] != "book") return notFound()
        val b = book(site, s[1]) ?: return notFound()
        if (s.size == 2) {
            val links = b.chapters.indices.map { "<a href=\"${chapterUrl(base, b, it).removePrefix(base)}\">${esc(b.chapters[it].title)}</a>" }
            val body = if (site == molin) {
                "<h1 id=\"book-title\">${esc(b.title)}</h1><p class=\"author\">作者：${esc(b.author)}</p><p class=\"intro\">${esc(b.work.intro)}</p>\n" +
                    "<ul id=\"chapter-list\">\n" + links.joinToString("\n") { "<li>$it</li>" } + "\n</ul>"
            } else {
                "<div id=\"info\"><h1>${esc(b.title)}</h1><p>作者：${esc(b.author)}</p></div><div id=\"intro\">${esc(b.work.intro)}</div>\n" +
                    "<div class=\"newest\"><h2>最新章节</h2><dl>" + links.reversed().take(2).joinToString("") { "<dd>$it</dd>" } + "</dl></div>\n" +
                    "<div id=\"list\"><dl><dt>正文</dt>\n" + links.joinToString("\n") { "<dd>$it</dd>" } + "\n</dl></div>"
            }
            return html("${b.title} - ${site.name}", body)
        }
        val n = s[2].removeSuffix(".html").toIntOrNull() ?: return notFound()
        if (s.size != 3 || n < 1 || n > b.count) return notFound()
        val ch = b.chapters[n - 1]
        val prev = if (n > 1) "<a href=\"${chapterUrl(base, b, n - 2).removePrefix(base)}\">上一章</a>" else "<span>没有了</span>"
        val next = if (n < b.count) "<a href=\"${chapterUrl(base, b, n).removePrefix(base)}\">下一章</a>" else "<span>没有了</span>"
        val nav = "<div class=\"nav\">$prev <a href=\"${bookUrl(base, b).removePrefix(base)}\">目录</a> $next</div>"
        val paragraphs = ch.text.split("\n").map { esc(it) }
        val body = if (site == molin) {
            "<h1 class=\"chapter-title\">${esc(ch.title)}</h1>\n<div id=\"content\">\n" + paragraphs.joinToString("\n") { "<p>$it</p>" } + "\n</div>\n$nav"
        } else {
            "<div class=\"bookname\"><h1>${esc(ch.title)}</h1></div>\n<div id=\"chaptercontent\">" + paragraphs.joinToString("<br /><br />\n") + "</div>\n$nav"
        }
        return html("${ch.title} - ${b.title}", body)
    }

    private fun jsonSite(req: Req, site: Site, s: List<String>): Resp {
        val base = req.base
        fun ok(o: JsonObject) = jsonResp(o)
        val missing = jsonResp(buildJsonObject { put("code", 404); put("msg", "not found") }, 404)
        if (s.isEmpty()) return ok(buildJsonObject { put("code", 0); put("name", site.name); put("search", "$base/sites/${site.id}/api/search?keyword=") })
        if (s.size < 2 || s[0] != "api") return missing
        if (s[1] == "search" && s.size == 2) {
            val key = req.query["keyword"] ?: req.query["searchKey"] ?: (if (req.method == "POST") req.form()["keyword"] else null) ?: ""
            return ok(buildJsonObject {
                put("code", 0); put("msg", "ok")
                putJsonArray("data") {
                    for (b in search(site, key)) addJsonObject {
                        put("id", b.id); put("name", b.title); put("author", b.author); put("intro", b.work.intro)
                        put("latest", b.chapters.last().title); put("tocUrl", bookUrl(base, b))
                    }
                }
            })
        }
        if (s[1] != "book" || s.size < 4) return missing
        val b = book(site, s[2]) ?: return missing
        if (s[3] == "toc" && s.size == 4) return ok(buildJsonObject {
            put("code", 0); put("bookName", b.title); put("author", b.author)
            putJsonArray("chapters") {
                b.chapters.forEachIndexed { i, c -> addJsonObject { put("index", i + 1); put("title", c.title); put("url", chapterUrl(base, b, i)) } }
            }
        })
        val n = s.getOrNull(4)?.toIntOrNull()
        if (s[3] != "chapter" || s.size != 5 || n == null || n < 1 || n > b.count) return missing
        val c = b.chapters[n - 1]
        return ok(buildJsonObject { put("code", 0); putJsonObject("data") { put("title", c.title); put("content", c.text) } })
    }

    /** Every site as a book source, URLs absolute on the host the request came to, plus one broken entry. */
    fun sourcesJson(base: String): JsonArray = buildJsonArray {
        for (site in all) addJsonObject {
            val r = rules(site)
            // 书海 uses the older `sourceUrl` key, which the importer also accepts.
            put(if (site.json) "sourceUrl" else "bookSourceUrl", "$base/sites/${site.id}")
            put("bookSourceName", site.name)
            put("bookSourceGroup", "本机示例")
            put("bookSourceType", 0)
            put("enabled", true)
            put("searchUrl", when (site) {
                molin -> "$base/sites/molin/search?searchKey={{key}}"
                yunge -> "$base/sites/yunge/search,{\"method\":\"POST\",\"body\":\"searchKey={{key}}&page={{page}}\"}"
                else -> "$base/sites/shuhai/api/search?keyword={{key}}&page={{page}},{\"headers\":{\"Accept\":\"application/json\"}}"
            })
            val h = headers(base, site)
            if (site.json) putJsonObject("header") { h.forEach { (k, v) -> put(k, v) } }
            else put("header", buildJsonObject { h.forEach { (k, v) -> put(k, v) } }.toString())
            putJsonObject("ruleSearch") {
                put("bookList", r.searchList); put("name", r.searchName); put("author", r.searchAuthor)
                put("bookUrl", r.searchBookUrl); put("lastChapter", r.searchLast)
            }
            putJsonObject("ruleToc") { put("chapterList", r.list); put("chapterName", r.name); put("chapterUrl", r.url) }
            putJsonObject("ruleContent") { put("content", r.content) }
        }
        // Neither bookSourceUrl nor sourceUrl: the importer counts it as skipped.
        addJsonObject {
            put("bookSourceName", "失效书源（缺少地址）")
            put("searchUrl", "$base/sites/gone/search?searchKey={{key}}")
            putJsonObject("ruleSearch") { put("bookList", "div.item") }
        }
    }
}
