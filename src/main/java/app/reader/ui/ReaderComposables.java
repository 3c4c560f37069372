package app.reader.ui;

import composable.ComposableBlock;

/**
 * Shared composable blocks for the note dialog. Each pairs a fixed key with a shared content
 * singleton. Keys must stay distinct and stable so stored slot state lines up.
 */
public abstract class ReaderComposables {
    public static final ComposableBlock noteText;
    public static final ComposableBlock deleteText;
    public static final ComposableBlock saveButton;
    public static final ComposableBlock cancelText;
    public static final ComposableBlock noteLabel;

    static {
        ReaderLabelContent noteOptionalLabel = ReaderLabelContent.NOTE_OPTIONAL_LABEL;
        new ComposableBlock(-806283954, noteOptionalLabel, false);
        DialogButtonContent noteTextContent = DialogButtonContent.NOTE_TEXT;
        noteText = new ComposableBlock(1308218808, noteTextContent, false);
        DialogButtonContent deleteTextContent = DialogButtonContent.DELETE_TEXT;
        deleteText = new ComposableBlock(-1795453855, deleteTextContent, false);
        DialogButtonContent saveButtonContent = DialogButtonContent.SAVE_BUTTON;
        saveButton = new ComposableBlock(550935953, saveButtonContent, false);
        DialogButtonContent cancelTextContent = DialogButtonContent.CANCEL_TEXT;
        cancelText = new ComposableBlock(-2124391070, cancelTextContent, false);
        ReaderLabelContent noteLabelContent = ReaderLabelContent.NOTE_LABEL;
        noteLabel = new ComposableBlock(1189567997, noteLabelContent, false);
    }
}
