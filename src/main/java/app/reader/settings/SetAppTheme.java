/*
 * Stores an AppTheme in a preferences edit as the text of its name() under app_theme. l copies the
 * captured theme into a fresh instance holding the MutablePreferences, and n writes it.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import theme.AppTheme;

public final class SetAppTheme extends k2.i_2 implements r2.e_2 {
    public final AppTheme $value;
    public Object L$0;

    public SetAppTheme(AppTheme value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetAppTheme) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetAppTheme setAppTheme = new SetAppTheme(this.$value, continuation);
        setAppTheme.L$0 = obj;
        return setAppTheme;
    }

    /**
     * Because name() is what gets saved, renaming an AppTheme constant leaves earlier stored text
     * that no longer matches it. A null theme fails at name().
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.appTheme, this.$value.name());
        return e2.z_2.a;
    }
}
