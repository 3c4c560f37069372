/*
 * Writes the sleep-minutes int under tts_sleep_minutes. l builds a fresh instance holding the
 * captured int and the MutablePreferences, and n stores it.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetTtsSleepMinutes extends k2.i_2 implements r2.e_2 {
    public final int $value;
    public Object L$0;

    public SetTtsSleepMinutes(int value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetTtsSleepMinutes) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetTtsSleepMinutes setTtsSleepMinutes = new SetTtsSleepMinutes(this.$value, continuation);
        setTtsSleepMinutes.L$0 = obj;
        return setTtsSleepMinutes;
    }

    /**
     * For example, -5 is stored as 0 and 600 as 600; 0 is also the ReaderSettings default.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        // Negative values are stored as 0; there is no upper limit.
        ((MutablePreferences) this.L$0).set(PreferenceKeys.ttsSleepMinutes, new Integer(this.$value < 0 ? 0 : this.$value));
        return e2.z_2.a;
    }
}
