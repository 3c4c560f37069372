package app.reader.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A LaunchedEffect or pointerInput block as the Java screens (ReaderScreens) create and remember
 * it: a Function2 of the receiver (CoroutineScope, PointerInputScope) and the continuation that
 * runs [run].
 */
abstract class ReaderEffect : r2.e_2 {
    abstract suspend fun run(receiver: Any?)

    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?, p2: Any?): Any? = suspend { run(p1) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
