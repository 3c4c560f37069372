/*
 * Writes the captured boolean under reader_bold in a preferences edit. l builds a fresh instance
 * holding the MutablePreferences, and n performs the single set.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetReaderBold extends k2.i_2 implements r2.e_2 {
    public final boolean $value;
    public Object L$0;

    public SetReaderBold(boolean value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetReaderBold) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    /**
     * Each call of l returns a new instance, so the captured value stays fixed while L$0 is set
     * separately for each edit.
     */
    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetReaderBold setReaderBold = new SetReaderBold(this.$value, continuation);
        setReaderBold.L$0 = obj;
        return setReaderBold;
    }

    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.readerBold, this.$value);
        return e2.z_2.a;
    }
}
