/*
 * Writes the captured boolean under offline_mode in a preferences edit, through a fresh instance
 * from l that holds the MutablePreferences in L$0 before n does the set.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetOfflineMode extends k2.i_2 implements r2.e_2 {
    public final boolean $value;
    public Object L$0;

    public SetOfflineMode(boolean value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    /**
     * i is the entry point; calling n directly on the constructed instance would fail because L$0
     * is still null.
     */
    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetOfflineMode) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetOfflineMode setOfflineMode = new SetOfflineMode(this.$value, continuation);
        setOfflineMode.L$0 = obj;
        return setOfflineMode;
    }

    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.offlineMode, this.$value);
        return e2.z_2.a;
    }
}
