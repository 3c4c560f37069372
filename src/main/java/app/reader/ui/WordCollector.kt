/*
 * Runs collectWords over the given candidates with the SafeCaller source and the owner callback,
 * which takes a key and a transform for one candidate.
 */
package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class WordCollector(
    private val source: SafeCaller,
    completion: Continuation<Unit>?,
    private val words: List<CandidateUi>,
    private val owner: (String, (CandidateUi) -> CandidateUi) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * coroutineScope returns only after all child coroutines started inside it finish.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = coroutineScope {
        collectWords(source, words, owner)
    }
}
