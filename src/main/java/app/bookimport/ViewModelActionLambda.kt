/*
 * Builds one of the shelf's composable buttons for a view-model action. The kind picks either a
 * text cancel button or a close icon button, and each is wired to a no-argument LibraryViewModel
 * method.
 */
package app.bookimport

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.common.CommonIcons

/**
 * The shelf's buttons on its view model: kind 0 the import dialog's "取消" (dismissImport), kind 1 the
 * update banner's close button (the banner stays dismissed).
 */
class ViewModelActionLambda(viewModel: LibraryViewModel, kind: Int) : Function2<Composer, Int, Unit> by buttons(viewModel, kind)

@Suppress("UNCHECKED_CAST")
private fun buttons(viewModel: LibraryViewModel, kind: Int): Function2<Composer, Int, Unit> {
    /**
     * The click goes to dismissImport through an ActionReference, and the label comes from the
     * shared dialog cancel-button content.
     */
    val cancel: @Composable () -> Unit = {
        TextButton(ActionReference(0, viewModel, LibraryViewModel::class.java, "dismissImport", "dismissImport()V", 0, 3) as () -> Unit) {
            M.p_2.call(SearchDialogComposables.cancelButtonContent, this, currentComposer)
        }
    }
    val closeBanner: @Composable () -> Unit = {
        IconButton(ActionReference(0, viewModel, LibraryViewModel::class.java, "dismissUpdateBanner", "dismissUpdateBanner()V", 0, 6) as () -> Unit) {
            Icon(CommonIcons.closeIcon(), "关闭")
        }
    }
    /**
     * Any kind other than 0 gets the close-banner button.
     */
    return (if (kind == 0) cancel else closeBanner) as Function2<Composer, Int, Unit>
}
