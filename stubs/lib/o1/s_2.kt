@file:JvmName("s_2")

package o1

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Called as the ComposableLambda it compiles to (Kotlin's cast to a 7-argument function type
// refuses a ComposableLambda).
private val pager: @Composable (PagerState, Modifier, Float, Int, Any) -> Unit = { state, modifier, spacing, beyond, content ->
    HorizontalPager(state, modifier, beyondViewportPageCount = beyond, pageSpacing = spacing.dp) { page ->
        M.p_2.call(content, this, page, currentComposer)
    }
}

/**
 * PagerKt.HorizontalPager-oI3XNZo (R8 name) in R8's argument order: pageSpacing (dp), beyond-viewport
 * page count, the two $changed words, the composer, then the objects and booleans. R8 dropped the
 * $default word (constant at its one call): the nulls and booleans it marked take their defaults.
 * The page content is a U.a_2 or a Java lambda class getting (PagerScope, page).
 */
@Suppress("UNUSED_PARAMETER")
fun a(
    pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, composer: Composer,
    pageContent: Any, contentPadding: Any?, modifier: Modifier?, pageSize: Any?, verticalAlignment: Any?,
    flingBehavior: Any?, key: Any?, pageNestedScrollConnection: Any?, state: PagerState, snapPosition: Any?,
    userScrollEnabled: Boolean, reverseLayout: Boolean,
) {
    (pager as ComposableLambda).invoke(
        state, Y.q_2.real(modifier ?: Modifier), pageSpacing, beyondViewportPageCount, pageContent, composer, 0,
    )
}
