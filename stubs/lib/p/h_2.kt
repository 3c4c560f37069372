@file:JvmName("h_2")

package p

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * LazyDslKt.LazyColumn (R8 name): same parameters, defaults and $changed/$default words; the
 * content gets its scope as u.g_2.
 */
@Composable
fun a(
    modifier: Modifier? = null,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: t.f_2? = null,
    horizontalAlignment: Y.g_2? = null,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: (LazyListScope) -> Any?,
) {
    // Null arguments here take the library's defaults, unlike the library, whose parameters accept
    // no null, and the value the content returns is dropped.
    LazyColumn(
        Y.q_2.real(modifier ?: Modifier), state ?: rememberLazyListState(), contentPadding ?: PaddingValues(),
        reverseLayout, verticalArrangement?.vertical() ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment?.a ?: Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(), userScrollEnabled,
        { content(u.g_2.of(this)) },
    )
}
