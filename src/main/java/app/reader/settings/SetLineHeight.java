/*
 * Writes a line height under line_height_x100 as an int in hundredths. l builds a fresh instance
 * holding the MutablePreferences and the captured float, and n stores it.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetLineHeight extends k2.i_2 implements r2.e_2 {
    public final float $value;
    public Object L$0;

    public SetLineHeight(float value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetLineHeight) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetLineHeight setLineHeight = new SetLineHeight(this.$value, continuation);
        setLineHeight.L$0 = obj;
        return setLineHeight;
    }

    /**
     * The float goes to p.b_2.k with 1.4 and 2.6, is multiplied by 100 and is then truncated by
     * the int cast, so a product of 219.9 stores 219.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        // Stored in hundredths.
        ((MutablePreferences) this.L$0).set(PreferenceKeys.lineHeightX100, new Integer((int) (p.b_2.k(this.$value, 1.4f, 2.6f) * ((float) 100))));
        return e2.z_2.a;
    }
}
