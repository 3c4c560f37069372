package G2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MutableStateFlow (R8 name), typed so Kotlin callers read `state.value` as their state class.
 * `m(null, v)` is StateFlowImpl.updateState as setValue calls it; `k` is compareAndSet.
 */
interface b0_2<T> : MutableStateFlow<T> {
    @Suppress("UNCHECKED_CAST")
    fun m(expect: Any?, update: Any?) {
        value = update as T
    }

    @Suppress("UNCHECKED_CAST")
    fun k(expect: Any?, update: Any?): Boolean = compareAndSet(expect as T, update as T)
}

internal class MutableStateFlowOf<T>(real: MutableStateFlow<T>) : b0_2<T>, MutableStateFlow<T> by real
