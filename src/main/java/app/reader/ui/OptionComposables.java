/*
 * Builds four shared composable blocks once, during class initialization, pairing each
 * dialog-button or reader-label content constant with its own fixed key. Callers then reuse the
 * same instances instead of creating new blocks on each composition.
 */
package app.reader.ui;

import composable.ComposableBlock;

public abstract class OptionComposables {
    public static final ComposableBlock offlineButton;
    public static final ComposableBlock deleteAllButton;
    public static final ComposableBlock offlineConfirmLabel;
    public static final ComposableBlock clearChaptersLabel;

    static {
        DialogButtonContent offlineButtonContent = DialogButtonContent.OfflineButton;
        // Every block in this class passes false as the third constructor argument, like the other
        // label holders in this package, whereas the lazy-row blocks in ChapterListContent pass
        // true.
        offlineButton = new ComposableBlock(51049599, offlineButtonContent, false);
        DialogButtonContent deleteAllButtonContent = DialogButtonContent.DeleteAllButton;
        deleteAllButton = new ComposableBlock(-42534, deleteAllButtonContent, false);
        ReaderLabelContent offlineConfirmLabelContent = ReaderLabelContent.OfflineCacheLabel;
        offlineConfirmLabel = new ComposableBlock(-536626642, offlineConfirmLabelContent, false);
        ReaderLabelContent clearChaptersLabelContent = ReaderLabelContent.ClearChaptersLabel;
        clearChaptersLabel = new ComposableBlock(-883031525, clearChaptersLabelContent, false);
    }
}
