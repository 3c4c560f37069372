/*
 * Shows the anti-piracy prompt before an import as an alert dialog. The confirm button runs
 * onConfirm, and the change-source button runs onDismiss. The title and body come from composables
 * held elsewhere, and the body is built from the prompt. The JVM class name is fixed to
 * PiracyPromptDialog.
 */
@file:JvmName("PiracyPromptDialog")

package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.bookimport.BookSearchSection
import app.bookimport.PiracyPrompt
import app.bookimport.SearchScreenComposables

/** 导入前的防盗版提示：说明抽样正文的判定，可“仍然导入”或“换一个源”。 */
@Composable
fun PiracyPromptDialog(prompt: PiracyPrompt, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A dismiss request, such as a back press or a tap outside, also calls onDismiss, exactly as
    // the change-source button does.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { M.p_2.call(SearchScreenComposables.importAnywayButtonContent, this, currentComposer) } },
        dismissButton = { TextButton(onDismiss) { M.p_2.call(SearchScreenComposables.changeSourceButtonContent, this, currentComposer) } },
        title = { M.p_2.call(SearchScreenComposables.sourceHintText, currentComposer) },
        text = { M.p_2.call(BookSearchSection(0, prompt), currentComposer) },
    )
}
