@file:JvmName("ReaderScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reader.ui.ReaderUiState

/** A chapter button of the reader's footer in the page's text colour (ReaderActionLambda is its restart block). */
@Composable
fun NavButton(text: String, enabled: Boolean, colors: c2.b_2, onClick: () -> Any?) {
    TextButton({ onClick() }, enabled = enabled, colors = ButtonDefaults.textButtonColors(contentColor = Color(colors.b.toULong()))) { Text(text) }
}

/**
 * The reader's footer (ReaderPanelLambda is its restart block): previous chapter, the chapter's
 * title with its page when it has several, next chapter; the buttons work once the book is loaded ([enabled]).
 */
@Composable
fun ChapterFooter(state: ReaderUiState, colors: c2.b_2, enabled: Boolean, onPrev: () -> Any?, onNext: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        NavButton("上一章", enabled, colors, onPrev)
        Text(
            state.chapterTitle + if (state.pages.size > 1) "  ${state.page + 1}/${state.pages.size}" else "",
            Modifier.weight(1f), color = Color(colors.b.toULong()), textAlign = TextAlign.Center, maxLines = 1,
        )
        NavButton("下一章", enabled, colors, onNext)
    }
}
