package J

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Composable content the Java code hands to an adapter (a U.a_2 or any Function2/Function3 of
// Composer and changed bits), as the slot type of the library composable.

internal fun slot(content: Any): @Composable () -> Unit = { M.p_2.call(content, currentComposer) }

internal fun slotOrNull(content: Any?): (@Composable () -> Unit)? = content?.let { slot(it) }

internal fun rowSlot(content: Any): @Composable RowScope.() -> Unit = { M.p_2.call(content, this, currentComposer) }
