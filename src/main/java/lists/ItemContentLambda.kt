package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.galverex.ChapterRef
import app.reader.search.SearchHit

/**
 * A row of a reader list (the items of ChapterListContent): kind 1 a chapter of the table of
 * contents (a click hands on its index), kind 2 an in-book search hit (a click hands on the hit).
 */
class ItemContentLambda(
    private val items: List<*>,
    private val onSelect: (Any?) -> Any?,
    private val kind: Int,
) : (Any?, Int, Composer, Int) -> Unit {
    private val row: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        Column(
            Modifier.fillMaxWidth()
                .clickable { onSelect(if (kind == 1) index else item) }
                .padding(horizontal = 4.dp, vertical = 8.dp),
        ) {
            if (item is SearchHit) {
                Text(item.title, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(item.preview, maxLines = 2, overflow = TextOverflow.Ellipsis)
            } else {
                Text((item as ChapterRef).title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        (row as ComposableLambda).invoke(index, composer, 0)
    }
}
