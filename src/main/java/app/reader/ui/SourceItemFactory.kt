package app.reader.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.galverex.ChapterRef

/**
 * A row of the table of contents (the item content SourceListBuilder hands the list): the
 * chapter's title, the current chapter marked; a tap opens the chapter (RecheckAction).
 */
class SourceItemFactory(
    private val items: List<*>,
    private val selectedIndex: Int,
    private val onSelect: r2.f_2,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    private val row: @Composable (Int) -> Unit = { index ->
        val chapter = items[index] as ChapterRef
        val selected = index == selectedIndex
        Text(
            chapter.title,
            Modifier.fillMaxWidth()
                .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface)
                .clickable { RecheckAction(onSelect, index).invoke() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.Bold else null,
        )
    }

    // The row is a ComposableLambda (a FunctionN of every arity), so it is called as one, not cast.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        when (val content = row as Any) {
            is ComposableLambda -> content.invoke(index, composer, changed)
            else -> (content as Function3<Int, Composer, Int, Unit>).invoke(index as Int, composer, changed)
        }
    }
}
