package app.bookimport

import app.api.dto.BookSearchCandidateDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The launch blocks SearchViewModel starts from Java: each runs one of its suspend jobs. */
@Suppress("UNCHECKED_CAST")
private fun task(block: suspend CoroutineScope.() -> Unit) = block as Function2<CoroutineScope, Continuation<in Unit>, Any?>

/** search(): one round of the online search, tagged with its id. */
class OnlineSearchTask(vm: SearchViewModel, id: Int, title: String, author: String, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> by task({ vm.searchBooks(title, author, id) })

/** applyResult(): imports one candidate (force = the anti-piracy warning was confirmed). */
class ImportTask(vm: SearchViewModel, candidate: BookSearchCandidateDto, state: BookSearchUiState, force: Boolean, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> by task({ vm.importBookFromLink(candidate, state, force) })

/** searchLocal(): searches the book sources imported on this device. */
class LocalSearchTask(vm: SearchViewModel, title: String, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> by task({ bookSearchCoroutine(vm, title) })

/** AddToShelfAction: adds one local hit to the shelf for offline reading. */
class AddBookFromSource(vm: SearchViewModel, key: String, sourceId: String, bookUrl: String, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> by task({ vm.addBookFromSource(key, sourceId, bookUrl) })
