/*
 * No scroll behaviour can be passed, so the bar never reacts to scrolling, unlike material3
 * TopAppBar, whose scrollBehavior parameter can.
 */
@file:JvmName("z_2")

package J

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** TopAppBar-GHTll3U (R8 name): the slots as Java lambdas, the height in dp (R8 passes no scroll behaviour). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun b(
    title: Any,
    modifier: Modifier? = null,
    navigationIcon: Any? = null,
    actions: Any? = null,
    expandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value,
    windowInsets: WindowInsets? = null,
    colors: TopAppBarColors? = null,
) {
    TopAppBar(
        slot(title), Y.q_2.real(modifier ?: Modifier), slotOrNull(navigationIcon) ?: {},
        { if (actions != null) M.p_2.call(actions, this, currentComposer) }, expandedHeight.dp,
        windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors(),
    )
}
