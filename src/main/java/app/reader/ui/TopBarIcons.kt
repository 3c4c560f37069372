package app.reader.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color

/** Calls a composable lambda of no arguments with the composer a Java slot hands on. */
@Suppress("UNCHECKED_CAST")
private fun draw(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    when (val c = content as Any) {
        is ComposableLambda -> c.invoke(composer, changed)
        else -> (c as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/**
 * The top bar's listen button icon (ReaderTopBarContent's first button): drawn in the accent
 * colour while the book is read aloud ([listening] and not [paused]), in the page's text colour
 * otherwise.
 */
class TopBarNavigationIcon(private val listening: Boolean, private val paused: Boolean, private val theme: c2.b_2) :
    Function2<Composer, Int, Unit> {
    private val icon: @Composable () -> Unit = {
        val tint = if (listening && !paused) MaterialTheme.colorScheme.primary else Color(theme.b.toULong())
        Icon(Icons.Filled.PlayArrow, "听书", tint = tint)
    }

    override fun invoke(composer: Composer, changed: Int) = draw(icon, composer, changed)
}

/** The top bar's other icons in the page's text colour: kind 1 the table of contents, kind 2 the overflow menu. */
class TopBarActionContent(private val theme: c2.b_2, private val kind: Int) : Function2<Composer, Int, Unit> {
    private val icon: @Composable () -> Unit = {
        val tint = Color(theme.b.toULong())
        if (kind == 1) Icon(Icons.AutoMirrored.Filled.List, "目录", tint = tint) else Icon(Icons.Filled.MoreVert, "更多", tint = tint)
    }

    override fun invoke(composer: Composer, changed: Int) = draw(icon, composer, changed)
}
