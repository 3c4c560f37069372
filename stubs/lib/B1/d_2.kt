/*
 * Emits the callable's result once at start and again on each conflated table-change signal,
 * querying on the database's query executor; the observer is removed when collection ends.
 */
package B1

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The body of room-ktx's CoroutinesRoom.createFlow (R8's lambda class; room-ktx is not on the class
 * path): emits the callable's result now and again after every change to the tables.
 */
class d_2<R>(
    private val db: RoomDatabase,
    private val tables: Array<String>,
    private val callable: Callable<R>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<FlowCollector<R>, Continuation<Unit>, Any?> {
    private val body: suspend FlowCollector<R>.() -> Unit = {
        val changed = Channel<Unit>(Channel.CONFLATED)
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) { changed.trySend(Unit) }
        }
        changed.trySend(Unit)
        db.invalidationTracker.addObserver(observer)
        try {
            for (signal in changed) emit(withContext(db.queryExecutor.asCoroutineDispatcher()) { callable.call() })
        } finally {
            db.invalidationTracker.removeObserver(observer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: FlowCollector<R>, continuation: Continuation<Unit>): Any? =
        (body as Function2<FlowCollector<R>, Continuation<Unit>, Any?>).invoke(collector, continuation)
}
