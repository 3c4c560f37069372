/*
 * Creates the note, delete, save, cancel and note-label blocks once at class initialization, each
 * wrapping a DialogButtonContent or ReaderLabelContent constant under its own fixed key. They are
 * exposed as static fields that keep the same instances for as long as the class is loaded.
 */
package app.reader.ui;

import composable.ComposableBlock;

public abstract class ReaderComposables {
    public static final ComposableBlock noteText;
    public static final ComposableBlock deleteText;
    public static final ComposableBlock saveButton;
    public static final ComposableBlock cancelText;
    public static final ComposableBlock noteLabel;

    static {
        ReaderLabelContent noteOptionalLabel = ReaderLabelContent.NoteOptionalLabel;
        new ComposableBlock(-806283954, noteOptionalLabel, false);
        DialogButtonContent noteTextContent = DialogButtonContent.NoteText;
        // No field depends on another, so the order of these statements only decides the order in
        // which the blocks are built.
        noteText = new ComposableBlock(1308218808, noteTextContent, false);
        DialogButtonContent deleteTextContent = DialogButtonContent.DeleteText;
        deleteText = new ComposableBlock(-1795453855, deleteTextContent, false);
        DialogButtonContent saveButtonContent = DialogButtonContent.SaveButton;
        saveButton = new ComposableBlock(550935953, saveButtonContent, false);
        DialogButtonContent cancelTextContent = DialogButtonContent.CancelText;
        cancelText = new ComposableBlock(-2124391070, cancelTextContent, false);
        ReaderLabelContent noteLabelContent = ReaderLabelContent.NoteLabel;
        noteLabel = new ComposableBlock(1189567997, noteLabelContent, false);
    }
}
