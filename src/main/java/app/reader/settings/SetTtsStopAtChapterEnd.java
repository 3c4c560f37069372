/*
 * Writes the captured boolean under tts_stop_at_chapter_end, a setting that ReaderSettings
 * defaults to false. l builds a fresh instance holding the MutablePreferences in L$0, and n
 * performs the single set.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetTtsStopAtChapterEnd extends k2.i_2 implements r2.e_2 {
    public final boolean $value;
    public Object L$0;

    public SetTtsStopAtChapterEnd(boolean value, i2.d_2 continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetTtsStopAtChapterEnd) l((i2.d_2) continuation, obj)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        SetTtsStopAtChapterEnd setTtsStopAtChapterEnd = new SetTtsStopAtChapterEnd(this.$value, continuation);
        setTtsStopAtChapterEnd.L$0 = obj;
        return setTtsStopAtChapterEnd;
    }

    /**
     * After the set, n returns e2.z_2.a, the same value that i passes in as n's argument.
     */
    @Override
    public final Object n(Object obj) {
        e2.a_2.e(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.ttsStopAtChapterEnd, this.$value);
        return e2.z_2.a;
    }
}
