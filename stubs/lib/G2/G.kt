package G2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** ReadonlyStateFlow (R8 name): the read-only view asStateFlow() gives of [state]. */
class G<T>(state: MutableStateFlow<T>) : StateFlow<T> by state.asStateFlow()
