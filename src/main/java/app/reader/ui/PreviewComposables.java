package app.reader.ui;

import composable.ComposableBlock;

/**
 * Holds the warning label block under a fixed key.
 */
public abstract class PreviewComposables {
    public static final ComposableBlock piracyWarningLabel;

    static {
        ReaderLabelContent piracyWarningLabelContent = ReaderLabelContent.PIRACY_WARNING_LABEL;
        piracyWarningLabel = new ComposableBlock(2017500656, piracyWarningLabelContent, false);
    }
}
