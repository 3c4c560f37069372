/*
 * Reads a book-source JSON document from a content URI and passes it to the source repository's
 * importSources on the IO dispatcher. It reports the outcome through two Compose states, a status
 * message and an error flag. A failed or blank read stops before the repository is touched. The
 * class form wraps the same suspend extension for callers that hold untyped MutableState<*>
 * values. It casts those to String and Boolean states and ignores its completion argument.
 */
package app.tasks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ConnectionManager

suspend fun CoroutineScope.BookSourceImportTask(
    context: Context,
    uri: Uri,
    statusState: MutableState<String>,
    errorState: MutableState<Boolean>,
    connection: ConnectionManager,
) {
    // An exception while opening or reading, or a null stream from the resolver, leaves rawJson
    // null instead of propagating.
    val rawJson = runCatching {
        context.contentResolver.openInputStream(uri)?.bufferedReader()
            ?.use { it.readText() }
    }.getOrNull()
    // Whitespace-only content counts as a read failure, so importSources only ever receives
    // non-blank text.
    if (rawJson == null || rawJson.isBlank()) {
        statusState.value = "读取书源文件失败"
        errorState.value = true
        return
    }
    // A thrown import error goes to onFailure; on success both counts appear in the message, e.g.
    // imported 12 and skipped 3.
    runCatching {
        val repository = connection.sourceRepository
        withContext(Dispatchers.IO) { repository.importSources(rawJson) }
    }.onSuccess { result ->
        statusState.value = "已导入 " + result.imported +
                " 个书源（跳过 " + result.skipped + " 个无效条目）"
        errorState.value = false
    }.onFailure { error ->
        statusState.value = "导入失败：" + error.message
        errorState.value = true
    }
}

/** The import as the picker's callback (TtsLambda kind 2) launches it, with the states as Java holds them. */
class BookSourceImportTask(
    private val context: Context,
    private val uri: Uri,
    private val statusState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val connection: ConnectionManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Erasure leaves these casts unchecked, so callers must pass a String state and a Boolean
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        scope.BookSourceImportTask(context, uri, statusState as MutableState<String>, errorState as MutableState<Boolean>, connection)
}
