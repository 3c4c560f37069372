@file:JvmName("M_2")

package G2

import kotlinx.coroutines.flow.MutableStateFlow

// R8-merged facade of kotlinx.coroutines.flow's top-level functions.

/** MutableStateFlow(value). */
fun <T> c(value: T): b0_2<T> = MutableStateFlowOf(MutableStateFlow(value))
