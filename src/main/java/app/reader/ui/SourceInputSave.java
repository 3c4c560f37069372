/*
 * Saves an edited value: b() passes the entity's id and the input state's current String to
 * onSave, then sets the editing state to null.
 */
package app.reader.ui;

import app.db.dao.BookmarkEntity;

public final class SourceInputSave implements r2.a_2 {
    public final r2.e_2 onSave;
    public final BookmarkEntity result;
    public final M.a0_2 input;
    public final M.a0_2 editing;

    public SourceInputSave(r2.e_2 onSave, BookmarkEntity result, M.a0_2 input, M.a0_2 editing) {
        this.onSave = onSave;
        this.result = result;
        this.input = input;
        this.editing = editing;
    }

    @Override
    public final Object b() {
        Long l = this.result.id;
        String str = (String) this.input.getValue();
        this.onSave.i(l, str);
        // This runs after onSave, so the input value has already been read and passed on.
        this.editing.setValue(null);
        return e2.z_2.a;
    }
}
