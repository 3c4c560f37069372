package app.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class WordCollector(
    private val source: SafeCaller,
    private val words: List<String>,
    private val owner: suspend CoroutineScope.() -> Unit,
) {
    /**
     * coroutineScope returns only after every child started by collectWords finishes.
     */
    suspend operator fun invoke(scope: CoroutineScope) = coroutineScope {
        collectWords(source, words, owner)
    }
}
