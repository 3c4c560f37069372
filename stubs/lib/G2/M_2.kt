@file:JvmName("M_2")

package G2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

// R8-merged facade of kotlinx.coroutines.flow's top-level functions.

/** MutableStateFlow(value). */
fun <T> c(value: T): b0_2<T> = MutableStateFlowOf(MutableStateFlow(value))

/** stateIn(scope, started, initialValue). */
fun <T> n(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> = flow.stateIn(scope, started, initialValue)
