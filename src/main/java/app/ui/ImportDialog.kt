/*
 * Shows the online search dialog, whose two chips switch the search view model between server and
 * local sources above the search panel.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.bookimport.BookSearchUiState
import app.bookimport.ImportScreenContent2
import app.bookimport.SearchViewModel
import app.bookimport.copy

/**
 * 书架上的“在线找书”对话框：在服务端书源与本机书源之间切换，下面是找书面板（ImportScreenContent2 的卡片）。
 */
@Composable
fun ImportDialog(viewModel: SearchViewModel, state: BookSearchUiState, onDismiss: () -> Unit) {
    // With usePlatformDefaultWidth off, the dialog is not held to the platform's default dialog
    // width.
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Column {
            Row(Modifier.padding(horizontal = 12.dp), Arrangement.spacedBy(8.dp)) {
                // Each chip assigns a copy of the current state with only localMode changed, so
                // readers of the state see a new value. Which chip is selected comes from the
                // state passed in, which the caller collects from that same view model.
                FilterChip(!state.localMode, { viewModel.state.value = viewModel.state.value.copy(localMode = false) }, { Text("服务端书源") })
                FilterChip(state.localMode, { viewModel.state.value = viewModel.state.value.copy(localMode = true) }, { Text("本机书源") })
            }
            // The panel gets the same state, view model and dismiss callback as the dialog, plus
            // the number 1.
            M.p_2.call(ImportScreenContent2(state, viewModel, onDismiss, 1), currentComposer)
        }
    }
}
