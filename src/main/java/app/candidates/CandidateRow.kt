/*
 * Shows one online search candidate as a full-width card. Its body is BookResultCard, given the
 * candidate, the click handler, the enabled flag and the selected flag.
 */
package app.candidates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.api.dto.BookSearchCandidateDto
import app.bookimport.BookResultCard

/** 在线找书的一个候选：卡片里是书名、作者、简介、标签和导入按钮；selected = 正在导入它。 */
@Composable
fun CandidateRow(candidate: BookSearchCandidateDto, selected: Boolean, enabled: Boolean, onClick: r2.a_2) {
    Card(Modifier.fillMaxWidth()) { M.p_2.call(BookResultCard(candidate, onClick, enabled, selected), this, currentComposer) }
}
