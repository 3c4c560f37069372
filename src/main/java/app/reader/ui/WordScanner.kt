package app.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class WordScanner(
    private val source: SafeCaller,
    private val words: List<String>,
    private val owner: suspend CoroutineScope.() -> Unit,
) {
    /**
     * coroutineScope returns only after every child started by scanWords finishes.
     */
    suspend operator fun invoke(scope: CoroutineScope) = coroutineScope {
        scanWords(source, words, owner)
    }
}
