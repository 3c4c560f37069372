package app.reader.ui

import app.api.dto.ApiException
import app.api.dto.BookApiClient
import app.api.dto.ImportBody
import app.api.dto.NetworkException
import app.api.dto.SourceCandidateDto
import app.api.dto.SourceCandidatesTaskDto
import app.api.dto.SourceCandidatesTaskRequest
import app.api.dto.SourceCandidatesTaskStartedDto
import app.api.dto.UnauthorizedException
import app.galverex.BookRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import okhttp3.Request

/**
 * What a source search reports, in order: progress text, a new candidate appended, a candidate
 * replaced by source id, search finished.
 */
class SourceSearchCallbacks(
    val progress: (String) -> Unit,
    val add: (CandidateUi) -> Unit,
    val replace: (CandidateUi) -> Unit,
    val done: () -> Unit,
)

/**
 * Other sources of the book: a candidate task on the server, polled every 1.5 s until it stops
 * running; candidates with an http book address are reported as they come.
 */
suspend fun BookRepository.searchSources(bookId: String, chapterTitle: String, deferValidation: Boolean, callbacks: SourceSearchCallbacks) {
    val path = "/api/books/${BookApiClient.urlEncode(bookId)}/source-candidates/tasks"
    val request = SourceCandidatesTaskRequest(chapterTitle, deferValidation)
    @Suppress("UNCHECKED_CAST")
    val body = database.codec.encodeToString(SourceCandidatesTaskRequest.Companion.serializer() as KSerializer<Any>, request)
    val started = call<SourceCandidatesTaskStartedDto>(database.buildPostRequest(path, ImportBody(body, 1)), SourceCandidatesTaskStartedDto.Companion.serializer())
    if (started.taskId.isBlank()) throw IllegalStateException("服务器没有返回校验任务")
    val seen = HashSet<String>()
    while (true) {
        delay(1500)
        val task = call<SourceCandidatesTaskDto>(database.buildGetRequest("$path/${BookApiClient.urlEncode(started.taskId)}"), SourceCandidatesTaskDto.Companion.serializer())
        callbacks.progress(task.message)
        for (candidate in task.candidates.filterIsInstance<SourceCandidateDto>().filter { it.bookUrl.startsWith("http") }) {
            val ui = CandidateUi(candidate, null, null, false, null, false)
            if (seen.add(candidate.sourceId)) callbacks.add(ui) else callbacks.replace(ui)
        }
        if (!task.running) break
    }
    callbacks.done()
}

@Suppress("UNCHECKED_CAST")
private suspend fun <T> BookRepository.call(request: Request, serializer: Any): T = withContext(Dispatchers.IO) {
    val response = try { database.client.newCall(request).execute() } catch (e: IOException) {
        throw NetworkException("无法连接服务器，请检查地址与网络", e)
    }
    response.use {
        val text = it.body?.string() ?: ""
        if (it.code == 401) throw UnauthorizedException()
        if (!it.isSuccessful) throw ApiException(it.code, database.extractErrorMessage(text) ?: "请求失败（${it.code}）", database.errorDetail(text))
        database.codec.decodeFromString(serializer as KSerializer<T>, text)
    }
}

