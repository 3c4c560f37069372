/*
 * Holds composables and a cached icon shared by the shelf and search screens. BookItem draws one
 * book as a tappable card.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.api.dto.BookDto

/** 书架与找书界面的共用部件。 */
object ScreenFunctions {
    /** “导入 txt”按钮的加号图标，首次绘制时生成。 */
    @JvmField var importIcon: ImageVector? = null

    /** 书架上的一本书：书名与作者，点击打开。 */
    @JvmStatic
    @Composable
    fun BookItem(book: BookDto, onClick: () -> Unit) {
        // The whole card, filling its cell's width, is the click target.
        Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Column(Modifier.padding(12.dp)) {
                // Titles stop at two lines and end in an ellipsis when cut.
                Text(book.title, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // The author is limited to one line with no overflow setting, so a long name is
                // clipped at the line's end.
                Text(book.author, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            }
        }
    }
}
