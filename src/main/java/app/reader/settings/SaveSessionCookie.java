/*
 * Writes an OkHttp cookie's value into a preferences edit under session_value as a coroutine body.
 * l copies the captured cookie into a fresh instance holding the MutablePreferences, and n
 * performs the single set.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import okhttp3.Cookie;

public final class SaveSessionCookie extends k2.i_2 implements r2.e_2 {
    public final Cookie $cookie;
    public Object L$0;

    public SaveSessionCookie(Cookie cookie, i2.d_2 continuation) {
        super(2, continuation);
        this.$cookie = cookie;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SaveSessionCookie) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SaveSessionCookie saveSessionCookie = new SaveSessionCookie(this.$cookie, continuation);
        saveSessionCookie.L$0 = obj;
        return saveSessionCookie;
    }

    /**
     * Only value() is written; the cookie's name, domain, path and expiry are not stored.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.sessionValue, this.$cookie.value());
        return e2.z_2.a;
    }
}
