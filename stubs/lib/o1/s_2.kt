@file:JvmName("s_2")

package o1

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
private val pager: @Composable (PagerState, Modifier, Float, Int, Any) -> Unit = { state, modifier, spacing, beyond, content ->
    HorizontalPager(state, modifier, beyondViewportPageCount = beyond, pageSpacing = spacing.dp) { page ->
        (M.p_2.wrap(content) as (Any?, Any?, Composer, Int) -> Any?)(this, page, currentComposer, 0)
    }
}

/**
 * PagerKt.HorizontalPager-oI3XNZo (R8 name) in R8's argument order: pageSpacing (dp), beyond-viewport
 * page count, the two $changed words, the composer, then the objects and booleans. R8 dropped the
 * $default word (constant at its one call): the nulls and booleans it marked take their defaults.
 * The page content is a U.a_2 or a Java lambda class getting (PagerScope, page).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun a(
    pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, composer: Composer,
    pageContent: Any, contentPadding: Any?, modifier: Modifier?, pageSize: Any?, verticalAlignment: Any?,
    flingBehavior: Any?, key: Any?, pageNestedScrollConnection: Any?, state: PagerState, snapPosition: Any?,
    userScrollEnabled: Boolean, reverseLayout: Boolean,
) {
    (pager as (PagerState, Modifier, Float, Int, Any, Composer, Int) -> Unit)(
        state, Y.q_2.real(modifier ?: Modifier), pageSpacing, beyondViewportPageCount, pageContent, composer, 0,
    )
}
