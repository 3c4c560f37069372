package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** ClickableKt (R8 name; clickable-XHw0xAI$default is mangled). */
object a_2 {
    /** clickable(enabled, onClickLabel, role = null, onClick): mask bit 0 enabled, bit 1 label take defaults */
    @JvmStatic fun f(m: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Y.q_2 =
        Y.q_2.of(
            Y.q_2.real(m).clickable(
                enabled = if (mask and 1 != 0) true else enabled,
                onClickLabel = if (mask and 2 != 0) null else onClickLabel,
                onClick = { onClick() },
            ),
        )
}
