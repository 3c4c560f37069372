/*
 * Writes the prefetch lookahead int under prefetch_lookahead. l builds a fresh instance with the
 * captured int and the MutablePreferences, and n stores it.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetPrefetchLookahead extends k2.i_2 implements r2.e_2 {
    public final int $value;
    public Object L$0;

    public SetPrefetchLookahead(int value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetPrefetchLookahead) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetPrefetchLookahead setPrefetchLookahead = new SetPrefetchLookahead(this.$value, continuation);
        setPrefetchLookahead.L$0 = obj;
        return setPrefetchLookahead;
    }

    /**
     * The value is passed to p.b_2.l with 0 and 5, and the boxed result is stored. ReaderSettings
     * defaults this setting to 2.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.prefetchLookahead, new Integer(p.b_2.l(this.$value, 0, 5)));
        return e2.z_2.a;
    }
}
