package M

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** SnapshotMutableStateImpl (R8 name) as M.d_2.P makes it: a real MutableState handing on, held as an a0_2. */
class h0_2(value: Any?, policy: SnapshotMutationPolicy<Any?>) : a0_2 by a0_2.of(mutableStateOf(value, policy))
