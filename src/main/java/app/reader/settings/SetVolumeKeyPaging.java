/*
 * Writes the captured boolean under volume_key_paging in a preferences edit. l builds a fresh
 * instance with the MutablePreferences in L$0, and n does the single set.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetVolumeKeyPaging extends k2.i_2 implements r2.e_2 {
    public final boolean $value;
    public Object L$0;

    public SetVolumeKeyPaging(boolean value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetVolumeKeyPaging) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetVolumeKeyPaging setVolumeKeyPaging = new SetVolumeKeyPaging(this.$value, continuation);
        setVolumeKeyPaging.L$0 = obj;
        return setVolumeKeyPaging;
    }

    /**
     * ReaderSettings defaults this setting to true. n hands its argument to e2.a_2.e before it
     * writes.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.volumeKeyPaging, this.$value);
        return e2.z_2.a;
    }
}
