@file:JvmName("b_2")
@file:JvmMultifileClass

package K1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.reader.ui.ReaderTopBarContent
import app.reader.ui.ReaderTopBarLambda

/**
 * The reader's top bar (ReaderContentFunction is its restart block): the back arrow, the book's
 * title on one line (ReaderTopBarLambda kind 1), then ReaderTopBarContent's listen and
 * table-of-contents buttons and the overflow menu (bookmarks, cache the whole book, search in the
 * book, listen settings, layout and theme, switch source, fix the chapter), all in [colors].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun q(
    title: String, colors: c2.b_2, listening: Boolean, paused: Boolean, onBack: () -> Any?, onListen: () -> Any?,
    onToc: () -> Any?, onBookmarks: () -> Any?, onCache: () -> Any?, onSearch: () -> Any?, onListenSettings: () -> Any?,
    onLayout: () -> Any?, onSwap: () -> Any?, onRepair: () -> Any?,
) {
    val expanded = remember { mutableStateOf(false) }
    val text = Color(colors.b.toULong())
    TopAppBar(
        title = { M.p_2.call(ReaderTopBarLambda(title, colors, 1), currentComposer) },
        navigationIcon = { IconButton({ onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = text) } },
        actions = {
            val content = ReaderTopBarContent(
                onListen, onToc, listening, paused, colors, M.a0_2.of(expanded),
                onBookmarks, onCache, onSearch, onListenSettings, onLayout, onSwap, onRepair,
            )
            M.p_2.call(content, this, currentComposer)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(colors.background.toULong())),
    )
}
