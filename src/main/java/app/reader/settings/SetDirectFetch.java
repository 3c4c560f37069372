/*
 * Writes the captured boolean under direct_fetch in a preferences edit. l makes a fresh instance
 * holding the MutablePreferences and the same value, and n does the single set.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetDirectFetch extends k2.i_2 implements r2.e_2 {
    public final boolean $value;
    public Object L$0;

    public SetDirectFetch(boolean value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetDirectFetch) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetDirectFetch setDirectFetch = new SetDirectFetch(this.$value, continuation);
        setDirectFetch.L$0 = obj;
        return setDirectFetch;
    }

    /**
     * n expects L$0 to hold the MutablePreferences placed there by l; on an instance built only by
     * the constructor, L$0 is null and the set fails.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.directFetch, this.$value);
        return e2.z_2.a;
    }
}
