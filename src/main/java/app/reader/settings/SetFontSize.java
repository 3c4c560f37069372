/*
 * Writes a font size under font_size in a preferences edit. l makes a fresh instance with the same
 * captured int and the MutablePreferences, and n stores it.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetFontSize extends k2.i_2 implements r2.e_2 {
    public final int $value;
    public Object L$0;

    public SetFontSize(int value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetFontSize) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetFontSize setFontSize = new SetFontSize(this.$value, continuation);
        setFontSize.L$0 = obj;
        return setFontSize;
    }

    /**
     * The int is passed to p.b_2.l together with 14 and 30, and the boxed result is what gets
     * stored.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.fontSize, new Integer(p.b_2.l(this.$value, 14, 30)));
        return e2.z_2.a;
    }
}
