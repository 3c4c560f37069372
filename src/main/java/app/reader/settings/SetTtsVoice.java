/*
 * Writes the captured voice string under tts_voice in a preferences edit. l makes a fresh instance
 * holding the MutablePreferences, and n stores the string.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetTtsVoice extends k2.i_2 implements r2.e_2 {
    public final String $value;
    public Object L$0;

    public SetTtsVoice(String value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetTtsVoice) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetTtsVoice setTtsVoice = new SetTtsVoice(this.$value, continuation);
        setTtsVoice.L$0 = obj;
        return setTtsVoice;
    }

    /**
     * The string is stored exactly as given, with no checks. ReaderSettings uses an empty string
     * as the default voice.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.ttsVoice, this.$value);
        return e2.z_2.a;
    }
}
