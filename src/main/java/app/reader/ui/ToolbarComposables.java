/*
 * Holds one shared bookmark-label block, built once at class initialization under a fixed key.
 */
package app.reader.ui;

import composable.ComposableBlock;

public abstract class ToolbarComposables {
    public static final ComposableBlock bookmarkLabel;

    static {
        ReaderLabelContent bookmarkLabelContent = ReaderLabelContent.BookmarkLabel;
        bookmarkLabel = new ComposableBlock(711597735, bookmarkLabelContent, false);
    }
}
