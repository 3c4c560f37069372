@file:JvmName("v_2")

package q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** SuspendingPointerInputFilterKt.pointerInput(key1, block) (R8 name): the block a Java Function2 of the PointerInputScope and the continuation. */
fun a(m: Modifier, key1: Any?, block: Function2<Any?, Any?, Any?>): Y.q_2 =
    Y.q_2.of(Y.q_2.real(m).pointerInput(key1) { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } })
