/*
 * Removes the stored session value from a preferences edit as a one-step coroutine body. i first
 * calls l, which builds a fresh instance holding the MutablePreferences in L$0, and then runs n on
 * that instance, which deletes the session_value key.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class ClearSession extends k2.i_2 implements r2.e_2 {
    public Object L$0;

    public ClearSession(int arity, i2.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((ClearSession) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    /**
     * The new instance always gets arity 2, whatever arity this one was built with. n reads L$0,
     * so it relies on this step having set it.
     */
    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        ClearSession clearSession = new ClearSession(2, continuation);
        clearSession.L$0 = obj;
        return clearSession;
    }

    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        // Only sessionValue is removed and every other key is kept.
        preferences.remove(PreferenceKeys.sessionValue);
        return e2.z_2.a;
    }
}
