/*
 * Serves the /api endpoints from in-memory state behind one lock. route matches the path segments
 * after the first, checks the method, and hands off to a handler that answers JSON or throws
 * ApiError. user resolves the caller from the reader_session cookie, or gives the seeded reader
 * when auth is off. Each user owns shelf books and per-source stats, which feed memoryScore and
 * the candidate scores. Search and source tasks compute every source's results when they start.
 * Each status poll then reveals more sources through advance, by poll count or elapsed time, until
 * live drops the task after taskTtlSeconds. Reading progress carries a revision that settles
 * concurrent writes.
 */
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import kotlin.math.roundToInt

// The /api/* endpoints (shared/notes/api.md E2), over in-memory users, shelves and tasks. JSON names
// are the serial names of the app's serializers; errors are {error, code}.

internal class User(val name: String, private val salt: String, private val hash: String, var admin: Boolean) {
    val shelf = mutableListOf<ShelfBook>()
    val stats = mutableMapOf<String, SourceStat>()
    fun checks(password: String) = hash == hashOf(salt, password)
}

internal class SourceStat { var reports = 0; var ok = 0; var latency = 0L; var imports = 0 }

internal class Progress(var chapter: Int = 0, var page: Int = 0, var offset: Int = 0, var revision: Long = 0)

/** A book on a shelf: bound to a site book (online) or holding its own chapters (imported file). */
internal class ShelfBook(val id: String, val title: String, val author: String, val createdAt: Long,
                         var binding: SiteBook?, val local: List<Chapter>?) {
    val progress = Progress()
    val chapters: List<Chapter> get() = binding?.chapters ?: local.orEmpty()
}

/** An asynchronous task over the sources: one source's results become visible per step. */
internal class Task(val id: String, val user: User, val bookId: String?, val created: Long,
                    val sources: List<Site>, val results: List<List<JsonObject>>) {
    var polls = 0
    var finishedAt = 0L
}

internal fun hashOf(salt: String, password: String): String =
    MessageDigest.getInstance("SHA-256").digest("$salt:$password".toByteArray()).joinToString("") { "%02x".format(it) }

private class Voice(val id: String, val name: String, val lang: String, val pitch: Double)

internal class Api(private val server: BookServer) {
    private val lock = Any()
    private val random = SecureRandom()
    private val users = linkedMapOf<String, User>()
    private val sessions = mutableMapOf<String, User>()
    private val searchTasks = mutableMapOf<String, Task>()
    private val sourceTasks = mutableMapOf<String, Task>()
    private var nextBook = 1
    private val voices = listOf(
        Voice("zh-CN-female", "晓岚（女声）", "zh-CN", 230.0),
        Voice("zh-CN-male", "远舟（男声）", "zh-CN", 130.0),
        Voice("en-US-female", "Clara", "en-US", 210.0),
    )

    init {
        // Seed: user "reader" (not an admin, so the first registration still gets needsAdmin) with a shelf.
        val reader = addUser("reader", "reader123", false)
        val now = System.currentTimeMillis()
        val bk1 = ShelfBook(newBookId(), Texts.works[0].title, Texts.works[0].author, now - 86_400_000L * 3, Sites.book(Sites.molin, "101"), null)
        bk1.progress.apply { chapter = 1; page = 3; offset = 120; revision = 2 }
        val w2 = Texts.works[1]
        val bk2 = ShelfBook(newBookId(), w2.title, w2.author, now - 86_400_000L * 2, null, w2.chapters)
        val bk3 = ShelfBook(newBookId(), Texts.works[2].title, Texts.works[2].author, now - 86_400_000L, Sites.book(Sites.shuhai, "38"), null)
        reader.shelf += listOf(bk1, bk2, bk3)
        reader.stats.getOrPut("molin") { SourceStat() }.imports = 1
        reader.stats.getOrPut("shuhai") { SourceStat() }.imports = 1
    }

    fun addUser(name: String, password: String, admin: Boolean): User = synchronized(lock) {
        val salt = UUID.randomUUID().toString()
        User(name, salt, hashOf(salt, password), admin).also { users[name] = it }
    }

    fun expireSessions() = synchronized(lock) { sessions.clear() }

    fun expireTasks() = synchronized(lock) { searchTasks.clear(); sourceTasks.clear() }

    private fun newBookId() = "bk${nextBook++}"
    private fun token() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun now() = System.currentTimeMillis()
    private fun notFound(what: String) = ApiError(404, what, "NOT_FOUND")
    private fun bad(what: String) = ApiError(400, what, "BAD_REQUEST")

    fun route(req: Req): Resp = synchronized(lock) {
        val s = req.segments.drop(1)
        fun only(vararg methods: String) = allow(req, *methods)
        when {
            s == listOf("health") -> { only("GET"); health() }
            s == listOf("toggles") -> { only("GET"); jsonResp(buildJsonObject { put("bookSearch", server.bookSearchEnabled) }) }
            s == listOf("auth", "login") -> { only("POST"); login(req) }
            s == listOf("auth", "register") -> { only("POST"); register(req) }
            s == listOf("auth", "session") -> { only("GET"); session(req) }
            s == listOf("tts", "local", "voices") -> { only("GET"); user(req); voicesJson() }
            s == listOf("tts", "local", "audio") -> { only("POST"); user(req); audio(req) }
            s.firstOrNull() == "books" -> books(req, user(req), s.drop(1))
            s.firstOrNull() == "app" -> Releases.route(server, req, s.drop(1))
            s == listOf("sources") -> { only("GET"); user(req); jsonResp(Sites.sourcesJson(req.base)) }
            else -> throw notFound("接口不存在")
        }
    }

    // ── health and accounts ──────────────────────────────────────────────────────────────────

    private fun health() = jsonResp(buildJsonObject {
        val auth = server.authEnabled
        put("ok", true)
        put("auth", auth)
        put("loginMode", if (auth) "password" else "none")
        put("registration", if (!auth) "off" else if (server.registrationOpen) "open" else "closed")
        put("allowRegistration", auth && server.registrationOpen)
        put("superOnly", false)
    })

    private fun user(req: Req): User {
        req.cookie("reader_session")?.let { sessions[it] }?.let { return it }
        if (!server.authEnabled) users["reader"]?.let { return it }
        throw ApiError(401, "登录已失效，请重新登录", "UNAUTHORIZED")
    }

    private fun sessionCookie(u: User): Pair<String, String> {
        val t = token()
        sessions[t] = u
        return "Set-Cookie" to "reader_session=$t; Path=/; HttpOnly; SameSite=Lax; Max-Age=2592000"
    }

    private fun loginJson(u: User, needsAdmin: Boolean) = buildJsonObject {
        put("ok", true); put("username", u.name); put("admin", u.admin); put("needsAdmin", needsAdmin)
    }

    private fun login(req: Req): Resp {
        val body = req.json()
        val name = body.need("username").trim()
        val password = body.need("password")
        val u = users[name]
        if (u == null || !u.checks(password)) {
            // 400, not 401: the app maps 401 to "登录已失效" but shows an ApiException's own message.
            throw ApiError(400, "用户名或密码错误", "INVALID_CREDENTIALS")
        }
        return jsonResp(loginJson(u, false), headers = listOf(sessionCookie(u)))
    }

    private fun register(req: Req): Resp {
        if (!server.authEnabled || !server.registrationOpen) throw ApiError(403, "服务器当前未开放注册", "REGISTRATION_CLOSED")
        val body = req.json()
        val name = body.need("username").trim()
        val password = body.need("password")
        if (name.length < 2) throw bad("账号至少需要 2 个字符")
        if (password.length < 6) throw bad("密码至少需要 6 个字符")
        if (name in users) throw ApiError(409, "该账号已被注册", "USER_EXISTS")
        // The first account on a server without an admin becomes the admin-to-be: the app then
        // shows its "finish the super-admin setup" notice, and no session is opened.
        val first = users.values.none { it.admin }
        val u = addUser(name, password, first)
        return if (first) jsonResp(loginJson(u, true))
        else jsonResp(loginJson(u, false), headers = listOf(sessionCookie(u)))
    }

    private fun session(req: Req): Resp {
        val u = req.cookie("reader_session")?.let { sessions[it] } ?: if (!server.authEnabled) users["reader"] else null
        return jsonResp(buildJsonObject {
            put("authenticated", u != null); put("username", u?.name ?: ""); put("admin", u?.admin ?: false)
        })
    }

    // ── TTS ──────────────────────────────────────────────────────────────────────────────────

    private fun voicesJson() = jsonResp(buildJsonObject {
        put("configured", server.ttsConfigured)
        putJsonArray("voices") {
            if (server.ttsConfigured) for (v in voices) addJsonObject { put("id", v.id); put("name", v.name); put("lang", v.lang) }
        }
    })

    private fun audio(req: Req): Resp {
        if (!server.ttsConfigured) throw ApiError(503, "服务器未配置本地语音合成", "TTS_NOT_CONFIGURED")
        val body = req.json()
        val text = body.need("text")
        if (text.isBlank()) throw bad("朗读文本为空")
        if (text.length > 5000) throw bad("朗读文本过长（最多 5000 字）")
        val voiceId = body.str("voiceId").orEmpty()
        val voice = if (voiceId.isBlank()) voices[0] else voices.find { it.id == voiceId } ?: throw bad("未知的语音：$voiceId")
        return Resp(200, "audio/wav", synthesizeWav(text, voice.pitch, body.double("rate", 1.0)))
    }

    // ── books ────────────────────────────────────────────────────────────────────────────────

    private fun allow(req: Req, vararg methods: String) {
        if (req.method !in methods) throw ApiError(405, "不支持的请求方法", "METHOD_NOT_ALLOWED")
    }

    private fun books(req: Req, u: User, s: List<String>): Resp {
        fun allow(vararg m: String) = allow(req, *m)
        if (s.isEmpty()) {
            allow("GET")
            val q = req.query["q"].orEmpty().trim()
            val list = u.shelf.filter { q.isEmpty() || it.title.contains(q, true) || it.author.contains(q, true) }
            return jsonResp(JsonArray(list.map { bookJson(it) }))
        }
        when (s[0]) {
            "search" -> return if (s.size == 1) { allow("POST"); startSearch(req, u) } else { allow("GET"); searchStatus(u, s[1]) }
            "import-candidate" -> { allow("POST"); return importCandidate(req, u) }
            "import-structured" -> { allow("POST"); return importStructured(req, u) }
        }
        val book = u.shelf.find { it.id == s[0] } ?: throw notFound("书籍不存在")
        val rest = s.drop(1)
        return when {
            rest.isEmpty() -> { allow("GET"); jsonResp(bookJson(book)) }
            rest == listOf("chapters") -> { allow("GET"); chaptersJson(book) }
            rest.size in 2..3 && rest[0] == "chapters" -> {
                allow("GET")
                val i = rest[1].toIntOrNull()?.takeIf { it in book.chapters.indices } ?: throw notFound("章节不存在")
                when {
                    rest.size == 2 -> jsonResp(buildJsonObject {
                        put("i", i); put("t", book.chapters[i].title); put("c", book.chapters[i].text)
                    })
                    rest[2] == "direct" -> jsonResp(directPlan(req.base, book, i))
                    else -> throw notFound("接口不存在")
                }
            }
            rest == listOf("direct-plans") -> { allow("GET"); jsonResp(directPlans(req.base, book)) }
            rest == listOf("progress") -> { allow("GET", "POST", "PUT"); progress(req, book) }
            rest == listOf("source-candidates", "tasks") -> { allow("POST"); startSourceTask(req, u, book) }
            rest.size == 3 && rest[0] == "source-candidates" && rest[1] == "tasks" -> { allow("GET"); sourceTaskStatus(u, book, rest[2]) }
            rest == listOf("source-candidates", "validate-one") -> { allow("POST"); validateOne(req, u, book) }
            rest == listOf("source-candidates", "report-speed") -> { allow("POST"); reportSpeed(req, u) }
            rest == listOf("source-validation-plan") -> { allow("POST"); validationPlan(req, book) }
            rest == listOf("switch-source") -> { allow("POST"); switchSource(req, u, book) }
            rest == listOf("alternate-chapter") -> { allow("POST"); alternateChapter(req, book) }
            else -> throw notFound("接口不存在")
        }
    }

    private fun bookJson(b: ShelfBook) = buildJsonObject {
        put("id", b.id); put("title", b.title); put("author", b.author)
        put("format", if (b.binding != null) "online" else "txt")
        put("source", b.binding?.site?.name ?: "本地导入")
        put("status", "ready")
        put("chapter_count", b.chapters.size)
        put("progress_chapter", b.progress.chapter); put("progress_page", b.progress.page)
        put("is_online", if (b.binding != null) 1 else 0)
        put("created_at", b.createdAt)
    }

    private fun chaptersJson(b: ShelfBook) = jsonResp(buildJsonObject {
        put("count", b.chapters.size)
        putJsonArray("chapters") {
            b.chapters.forEachIndexed { i, c ->
                addJsonObject { put("i", i); put("t", c.title); put("len", wordCount(c.text)); put("online", b.binding != null) }
            }
        }
    })

    private fun progressJson(p: Progress) = jsonResp(buildJsonObject {
        put("chapter", p.chapter); put("page", p.page); put("revision", p.revision); put("offset", p.offset)
    })

    /**
     * A write based on the server's current revision (or a newer one) is taken and the revision
     * goes up by one; a write based on an older revision is a conflict: nothing changes and the
     * newer server state comes back (status 200) for the app to adopt.
     */
    private fun progress(req: Req, b: ShelfBook): Resp {
        val p = b.progress
        if (req.method == "GET") return progressJson(p)
        val body = req.json()
        val revision = body.long("revision")
        val chapter = body.int("chapter")
        val page = body.int("page")
        val offset = body.int("offset")
        if (chapter !in b.chapters.indices || page < 0 || offset < 0) throw bad("阅读进度超出范围")
        if (revision < p.revision) return progressJson(p)
        p.chapter = chapter; p.page = page; p.offset = offset
        p.revision = maxOf(revision, p.revision + 1)
        return progressJson(p)
    }

    // ── direct plans ─────────────────────────────────────────────────────────────────────────

    private fun JsonObjectBuilder.headersOf(base: String, site: Site?) =
        putJsonObject("headers") { site?.let { Sites.headers(base, it) }?.forEach { (k, v) -> put(k, v) } }

    private fun directPlan(base: String, b: ShelfBook, i: Int) = buildJsonObject {
        val sb = b.binding
        put("direct", sb != null)
        put("reason", if (sb == null) "本地导入的书籍没有可直连的书源" else "")
        put("url", sb?.let { Sites.chapterUrl(base, it, i) } ?: "")
        put("kind", sb?.site?.kind ?: "html")
        put("rule", sb?.let { Sites.rules(it.site).content } ?: "")
        headersOf(base, sb?.site)
    }

    private fun directPlans(base: String, b: ShelfBook) = buildJsonObject {
        val sb = b.binding
        put("direct", sb != null)
        putJsonArray("plans") {
            if (sb != null) for (i in b.chapters.indices) addJsonObject {
                put("i", i); put("url", Sites.chapterUrl(base, sb, i)); put("kind", sb.site.kind)
                put("rule", Sites.rules(sb.site).content); headersOf(base, sb.site)
            }
        }
        if (sb == null) put("toc", JsonNull) else putJsonObject("toc") {
            val r = Sites.rules(sb.site)
            put("url", Sites.bookUrl(base, sb)); put("kind", sb.site.kind)
            put("listRule", r.list); put("nameRule", r.name); put("urlRule", r.url)
            put("contentRule", r.content); put("contentKind", sb.site.kind); headersOf(base, sb.site)
        }
        put("reason", if (sb == null) "本地导入的书籍没有可直连的书源" else "")
    }

    // ── scoring shared by the search and source tasks ───────────────────────────────────────

    private fun round2(d: Double) = (d * 100).roundToInt() / 100.0

    /** 0..1: how well a site book matches a wanted title (and author, when given). */
    private fun matchScore(title: String, author: String, sb: SiteBook): Double {
        val t = title.trim(); val a = author.trim()
        var s = when {
            t.isEmpty() -> if (a.isNotEmpty() && sb.author.contains(a)) 0.7 else 0.0
            sb.title == t -> 1.0
            sb.title.contains(t) -> 0.6 + 0.3 * t.length / sb.title.length
            t.contains(sb.title) -> 0.7
            sb.author.contains(t) -> 0.5
            else -> 0.0
        }
        if (a.isNotEmpty() && t.isNotEmpty()) s = if (sb.author == a) minOf(1.0, s + 0.05) else s - 0.3
        return round2(s.coerceIn(0.0, 1.0))
    }

    /** 0..1 from this user's history with a source: books taken from it and the speeds the app reported. */
    private fun memoryScore(u: User, site: Site): Double {
        val st = u.stats[site.id] ?: return 0.0
        var m = minOf(0.6, 0.2 * st.imports)
        if (st.reports > 0) {
            val avg = st.latency / st.reports
            m += 0.4 * st.ok / st.reports * (if (avg <= 3000) 1.0 else 0.5)
        }
        return round2(m)
    }

    private fun newTask(u: User, bookId: String?, results: List<List<JsonObject>>): Task =
        Task(token(), u, bookId, now(), Sites.all, results)

    /** Sources finished so far: one more each poll, or each step of time, whichever is more. */
    private fun advance(t: Task): Int {
        t.polls++
        val byTime = ((now() - t.created) / maxOf(1L, server.taskStepMillis)).toInt()
        val done = minOf(t.sources.size, maxOf(t.polls, byTime))
        if (done == t.sources.size && t.finishedAt == 0L) t.finishedAt = now()
        return done
    }

    private fun live(tasks: MutableMap<String, Task>, id: String, u: User, bookId: String?): Task {
        val t = tasks[id]
        if (t != null && now() - t.created > server.taskTtlSeconds * 1000) tasks.remove(id)
        val live = tasks[id]
        if (live == null || live.user !== u || live.bookId != bookId) throw ApiError(404, "任务不存在或已过期，请重新搜索", "TASK_EXPIRED")
        return live
    }

    // ── book search tasks ────────────────────────────────────────────────────────────────────

    private fun startSearch(req: Req, u: User): Resp {
        if (!server.bookSearchEnabled) throw ApiError(403, "服务器未开启在线找书", "BOOK_SEARCH_DISABLED")
        val body = req.json()
        val title = body.str("title").orEmpty().trim()
        val author = body.str("author").orEmpty().trim()
        if (title.isEmpty() && author.isEmpty()) throw bad("请输入书名或作者")
        val results = Sites.all.map { site ->
            Sites.booksOf(site).map { it to matchScore(title, author, it) }.filter { it.second > 0.0 }
                .map { (sb, score) -> searchCandidate(req.base, u, sb, score, author) }
        }
        val t = newTask(u, null, results)
        searchTasks[t.id] = t
        return jsonResp(buildJsonObject { put("taskId", t.id) })
    }

    private fun searchCandidate(base: String, u: User, sb: SiteBook, score: Double, author: String) = buildJsonObject {
        val check = sb.check
        put("id", "${sb.site.id}:${sb.id}"); put("url", Sites.bookUrl(base, sb))
        put("title", sb.title); put("author", sb.author)
        put("sourceId", sb.site.id); put("sourceName", sb.site.name)
        put("desc", sb.work.intro); put("lastChapter", sb.chapters.last().title)
        put("score", score); put("memoryScore", memoryScore(u, sb.site))
        put("chapters", sb.count); put("firstChapterTitle", sb.chapters[0].title)
        put("firstChapterWords", wordCount(sb.chapters[0].text))
        put("verified", true); put("verifyError", "")
        put("mismatched", author.isNotEmpty() && sb.author != author)
        put("likelyPreview", sb.count < 2)
        put("antiPiracy", check.hit); put("antiPiracySuspect", check.suspect); put("antiPiracyReason", check.reason)
        put("disabled", false)
    }

    private fun searchStatus(u: User, id: String): Resp {
        val t = live(searchTasks, id, u, null)
        val done = advance(t)
        val running = done < t.sources.size
        val candidates = t.results.take(done).flatten()
            .sortedWith(compareBy<JsonObject> { it.bool("antiPiracy") }.thenByDescending { it.double("score", 0.0) }
                .thenByDescending { it.double("memoryScore", 0.0) })
        return jsonResp(buildJsonObject {
            put("id", t.id); put("running", running); put("done", done); put("total", t.sources.size)
            put("candidates", JsonArray(candidates))
            put("enriched", !running)
            put("error", "")
            putJsonObject("sourceProgress") {
                put("done", done); put("total", t.sources.size)
                put("message", if (running) "正在搜索：${t.sources[done].name}（$done/${t.sources.size}）" else "已搜索 ${t.sources.size} 个书源，找到 ${candidates.size} 个结果")
            }
            put("finishedAt", t.finishedAt)
        })
    }

    private fun siteBookOf(sourceId: String, bookUrl: String, title: String = "", author: String = ""): SiteBook {
        val site = Sites.site(sourceId) ?: throw notFound("未知书源：$sourceId")
        return Sites.parseBookUrl(site, bookUrl)
            ?: Sites.booksOf(site).find { it.title == title.trim() && (author.isBlank() || it.author == author.trim()) }
            ?: throw notFound("书源中找不到这本书")
    }

    private fun importCandidate(req: Req, u: User): Resp {
        val body = req.json()
        val sb = siteBookOf(body.need("sourceId"), body.need("bookUrl"), body.need("title"), body.str("author").orEmpty())
        if (sb.check.hit && !body.bool("allowAntiPiracy"))
            throw ApiError(409, "该书源返回的是防盗版假章节（${sb.check.reason}），仍要导入吗？", "ANTI_PIRACY")
        val existing = u.shelf.find { it.binding === sb }
        val book = existing ?: ShelfBook(newBookId(), sb.title, sb.author, now(), sb, null).also {
            u.shelf.add(0, it)
            u.stats.getOrPut(sb.site.id) { SourceStat() }.imports++
        }
        return jsonResp(buildJsonObject { put("book", bookJson(book)) })
    }

    private fun importStructured(req: Req, u: User): Resp {
        val body = req.json()
        val title = body.need("title").trim()
        if (title.isEmpty()) throw bad("书名不能为空")
        val list = body["chapters"] as? JsonArray ?: throw bad("缺少字段 chapters")
        val chapters = list.mapIndexed { i, el ->
            val o = el as? JsonObject ?: throw bad("章节格式错误")
            Chapter(o.need("t").trim().ifEmpty { "第${i + 1}章" }, o.need("c"))
        }
        if (chapters.isEmpty()) throw bad("没有可导入的章节")
        val book = ShelfBook(newBookId(), title, body.str("author").orEmpty().trim(), now(), null, chapters)
        u.shelf.add(0, book)
        return jsonResp(buildJsonObject { putJsonArray("books") { add(bookJson(book)) } })
    }

    // ── other sources for a shelf book ───────────────────────────────────────────────────────

    private fun sameWork(b: ShelfBook): List<SiteBook> =
        Sites.books.filter { it.title == b.title || it.title.contains(b.title) || b.title.contains(it.title) }

    private fun findChapter(chs: List<Chapter>, title: String, fallback: Int): Int? {
        val t = title.filterNot { it.isWhitespace() }
        if (t.isEmpty()) return fallback.takeIf { it in chs.indices }
        return chs.indexOfFirst { it.title.filterNot { c -> c.isWhitespace() } == t }.takeIf { it >= 0 }
            ?: chs.indexOfFirst { val c = it.title.filterNot { ch -> ch.isWhitespace() }; c.contains(t) || t.contains(c) }.takeIf { it >= 0 }
    }

    private fun sourceCandidate(base: String, u: User, b: ShelfBook, sb: SiteBook, chapterTitle: String, verify: Boolean,
                                newest: Int) = buildJsonObject {
        val idx = findChapter(sb.chapters, chapterTitle, b.progress.chapter)
        val check = if (verify) sb.check else null
        val match = matchScore(b.title, b.author, sb)
        val speed = u.stats[sb.site.id]?.takeIf { it.reports > 0 }?.let { if (it.latency / it.reports <= 3000) 10 else 0 } ?: 0
        put("id", "${sb.site.id}:${sb.id}"); put("sourceId", sb.site.id); put("sourceName", sb.site.name)
        put("title", sb.title); put("author", sb.author); put("bookUrl", Sites.bookUrl(base, sb))
        put("current", b.binding === sb); put("recommended", false)
        put("latestChapter", sb.count); put("behind", sb.count < newest)
        put("appValidation", !verify)
        put("chapterCount", sb.count); put("lastChapter", sb.chapters.last().title)
        put("score", ((match * 85).roundToInt() + speed - (if (sb.count < newest) 10 else 0) - (if (check?.hit == true) 50 else 0)).coerceIn(0, 100))
        put("currentChapterWords", if (verify && idx != null) wordCount(sb.chapters[idx].text) else 0)
        put("lowConfidence", match < 0.9)
        put("verified", verify)
        put("warning", when {
            check?.hit == true -> "防盗版假章节：${check.reason}"
            verify && idx == null -> "未找到章节“$chapterTitle”"
            else -> ""
        })
    }

    private fun startSourceTask(req: Req, u: User, b: ShelfBook): Resp {
        val body = req.json()
        val chapterTitle = body.str("chapterTitle").orEmpty()
        val verify = !body.bool("deferValidation")
        val found = sameWork(b)
        val newest = (found.map { it.count } + b.chapters.size).max()
        var list = Sites.all.map { site -> found.filter { it.site == site }.map { sourceCandidate(req.base, u, b, it, chapterTitle, verify, newest) } }
        // Only a source the server has verified is recommended: the best other one with no warning,
        // a confident match and a catalogue that is not behind.
        val best = list.flatten().filter {
            it.bool("verified") && !it.bool("current") && it.str("warning").isNullOrEmpty() && !it.bool("lowConfidence") && !it.bool("behind")
        }.maxByOrNull { it.int("score") }
        if (best != null) list = list.map { l -> l.map { if (it === best) JsonObject(it + ("recommended" to JsonPrimitive(true))) else it } }
        val t = newTask(u, b.id, list)
        sourceTasks[t.id] = t
        return jsonResp(buildJsonObject { put("taskId", t.id) })
    }

    private fun sourceTaskStatus(u: User, b: ShelfBook, id: String): Resp {
        val t = live(sourceTasks, id, u, b.id)
        val done = advance(t)
        val running = done < t.sources.size
        val list = t.results.take(done).flatten().sortedWith(
            compareByDescending<JsonObject> { it.bool("current") }.thenByDescending { it.bool("recommended") }.thenByDescending { it.int("score") })
        return jsonResp(buildJsonObject {
            put("taskId", t.id); put("running", running)
            put("stage", if (running) "searching" else "done")
            put("message", if (running) "正在检查书源：${t.sources[done].name}（$done/${t.sources.size}）" else if (list.isEmpty()) "没有找到其他书源" else "找到 ${list.size} 个书源")
            put("done", done); put("total", t.sources.size); put("error", "")
            put("candidates", JsonArray(list))
        })
    }

    private fun validateOne(req: Req, u: User, b: ShelfBook): Resp {
        val body = req.json()
        val sb = siteBookOf(body.need("sourceId"), body.need("bookUrl"))
        val newest = (sameWork(b).map { it.count } + b.chapters.size).max()
        return jsonResp(sourceCandidate(req.base, u, b, sb, body.str("chapterTitle").orEmpty(), true, newest))
    }

    private fun reportSpeed(req: Req, u: User): Resp {
        val results = req.json()["results"] as? JsonArray ?: throw bad("缺少字段 results")
        var accepted = 0
        for (el in results) {
            val o = el as? JsonObject ?: continue
            val site = Sites.site(o.str("sourceId").orEmpty()) ?: continue
            val st = u.stats.getOrPut(site.id) { SourceStat() }
            st.reports++; st.latency += o.long("latencyMs").coerceAtLeast(0); if (o.bool("ok", true)) st.ok++
            accepted++
        }
        return jsonResp(buildJsonObject { put("ok", true); put("accepted", accepted) })
    }

    private fun validationPlan(req: Req, b: ShelfBook): Resp {
        val body = req.json()
        val sourceId = body.need("sourceId"); val bookUrl = body.need("bookUrl")
        val site = Sites.site(sourceId)
        val sb = site?.let { Sites.parseBookUrl(it, bookUrl) }
        return jsonResp(buildJsonObject {
            put("available", sb != null)
            put("reason", when { site == null -> "未知书源：$sourceId"; sb == null -> "书源中找不到这本书"; else -> "" })
            put("kind", site?.kind ?: "html")
            put("bookUrl", sb?.let { Sites.bookUrl(req.base, it) } ?: bookUrl)
            val r = site?.let { Sites.rules(it) }
            put("chapterListRule", r?.list ?: ""); put("chapterNameRule", r?.name ?: "")
            put("chapterUrlRule", r?.url ?: ""); put("contentRule", r?.content ?: "")
            headersOf(req.base, site)
        })
    }

    private fun switchSource(req: Req, u: User, b: ShelfBook): Resp {
        val body = req.json()
        val sb = siteBookOf(body.need("sourceId"), body.need("bookUrl"))
        if (b.binding !== sb) {
            b.binding = sb
            if (b.progress.chapter >= sb.count) b.progress.apply { chapter = sb.count - 1; page = 0; offset = 0 }
            b.progress.revision++
            u.stats.getOrPut(sb.site.id) { SourceStat() }.imports++
        }
        return jsonResp(buildJsonObject { put("ok", true); put("book", bookJson(b)) })
    }

    private fun alternateChapter(req: Req, b: ShelfBook): Resp {
        val body = req.json()
        val index = body.int("chapterIndex", -1)
        val title = body.str("chapterTitle").orEmpty().ifBlank { b.chapters.getOrNull(index)?.title.orEmpty() }
        if (title.isBlank() && index !in b.chapters.indices) throw bad("章节不存在")
        val results = sameWork(b).filter { it !== b.binding }.mapNotNull { sb ->
            findChapter(sb.chapters, title, index)?.let { sb to sb.chapters[it] }
        }.sortedWith(compareBy<Pair<SiteBook, Chapter>> { it.first.check.hit }.thenByDescending { wordCount(it.second.text) })
        return jsonResp(buildJsonObject {
            putJsonArray("results") {
                for ((sb, c) in results) addJsonObject {
                    put("sourceId", sb.site.id); put("sourceName", sb.site.name); put("chapterTitle", c.title)
                    put("words", wordCount(c.text)); put("content", c.text)
                }
            }
        })
    }
}
