package app.reader.ui;

import composable.ComposableBlock;

/**
 * Holds the warning label and the search hint blocks under fixed keys.
 */
public abstract class PreviewComposables {
    public static final ComposableBlock piracyWarningLabel;
    // The in-book search field's placeholder.
    public static final ComposableBlock previewLambda;

    static {
        ReaderLabelContent piracyWarningLabelContent = ReaderLabelContent.PiracyWarningLabel;
        piracyWarningLabel = new ComposableBlock(2017500656, piracyWarningLabelContent, false);
        previewLambda = new ComposableBlock(-1411735237, ReaderLabelContent.SearchHintLabel, false);
    }
}
