@file:JvmName("a_2")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** OnRemeasuredModifierKt (R8 name): `e` onSizeChanged, the size handed to Java as an R0.j_2 (width high, height low 32 bits). */
fun e(m: Modifier, onSizeChanged: Function1<Any?, Any?>): Y.q_2 =
    Y.q_2.of(Y.q_2.real(m).onSizeChanged { onSizeChanged(R0.j_2((it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFF_FFFFL))) })
