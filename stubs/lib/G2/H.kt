package G2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** SafeFlow (R8 name): the flow { } builder over [block]. */
class H<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
