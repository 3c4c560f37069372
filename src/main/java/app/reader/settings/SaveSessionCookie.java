package app.reader.settings;

public final class SaveSessionCookie extends k2.i_2 implements r2.e_2 {
    public final U2.i_2 $cookie;
    public Object L$0;

    public SaveSessionCookie(U2.i_2 cookie, i2.d_2 continuation) {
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

    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((n1.b_2) this.L$0).d(PreferenceKeys.sessionValue, this.$cookie.b);
        return e2.z_2.a;
    }
}
