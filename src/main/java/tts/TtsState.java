/*
 * Immutable snapshot of TTS playback and settings that the TTS classes read from and publish to
 * the controller's stateFlow. A snapshot is never changed. A writer builds a new one with copy,
 * whose bit mask chooses which fields to take from the old snapshot, and swaps it in. equals and
 * hashCode cover every field, so adding a field means extending the full constructor, copy and its
 * mask, equals, hashCode and toString together.
 */
package tts;

import java.util.List;

public final class TtsState {
    /**
     * Gate for advancing: the completion listener and PlaybackAdvancer do nothing unless this is
     * true.
     */
    public final boolean active;
    /**
     * PlaybackAdvancer also requires this, and TtsErrorListener clears it on a player error.
     */
    public final boolean playing;
    public final boolean loading;
    public final String bookId;
    public final String bookTitle;
    public final int chapterIndex;
    public final int chapterCount;
    public final String chapterTitle;
    /**
     * TtsErrorListener sets this to a failure text; the short constructor starts it as an empty
     * string.
     */
    public final String error;
    public final float rate;
    public final String voice;
    /**
     * TtsInitListener fills this with TtsVoice entries. It is a raw List, so the element type is
     * not checked.
     */
    public final List voices;
    public final int sleepMinutes;
    /**
     * Starts at 0 in the short constructor, whatever its arguments.
     */
    public final int sleepRemainingMinutes;
    public final boolean stopAtChapterEnd;
    public final TtsEngine engine;
    public final boolean serverConfigured;

    /**
     * Short constructor for defaults. Only bits 0x200, 0x400, 0x800, 0x1000 and 0x4000 of flags
     * matter, each the same bit copy uses for that field, and a set bit replaces its argument with
     * a default. For example, flags 0x600 gives rate 1.0F and voice "", while voices, sleepMinutes
     * and stopAtChapterEnd come from the arguments. All other fields start false, empty, zero or
     * SYSTEM.
     */
    public TtsState(float f, String str, List list, int i, boolean z, int flags) {
        this(
            false, false, false, "", "", 0, 0, "", "",
            (flags & 0x200) != 0 ? 1.0F : f,
            (flags & 0x400) != 0 ? "" : str,
            (flags & 0x800) != 0 ? f2.u_2.e : list,
            (flags & 0x1000) != 0 ? 0 : i,
            0,
            (flags & 0x4000) != 0 ? false : z,
            TtsEngine.SYSTEM,
            false
        );
    }

    /**
     * Takes every field in declaration order; copy and the short constructor both end here.
     */
    public TtsState(boolean active, boolean playing, boolean loading,
                    String bookId, String bookTitle, int chapterIndex,
                    int chapterCount, String chapterTitle, String error,
                    float rate, String voice, List voices,
                    int sleepMinutes, int sleepRemainingMinutes,
                    boolean stopAtChapterEnd, TtsEngine engine,
                    boolean serverConfigured) {
        s2.k_2.f(bookId, "bookId");
        s2.k_2.f(bookTitle, "bookTitle");
        s2.k_2.f(chapterTitle, "chapterTitle");
        s2.k_2.f(error, "error");
        s2.k_2.f(voice, "voice");
        s2.k_2.f(voices, "voices");
        s2.k_2.f(engine, "engine");

        this.active = active;
        this.playing = playing;
        this.loading = loading;
        this.bookId = bookId;
        this.bookTitle = bookTitle;
        this.chapterIndex = chapterIndex;
        this.chapterCount = chapterCount;
        this.chapterTitle = chapterTitle;
        this.error = error;
        this.rate = rate;
        this.voice = voice;
        this.voices = voices;
        this.sleepMinutes = sleepMinutes;
        this.sleepRemainingMinutes = sleepRemainingMinutes;
        this.stopAtChapterEnd = stopAtChapterEnd;
        this.engine = engine;
        this.serverConfigured = serverConfigured;
    }

    /**
     * Field k in declaration order owns bit 1<<k of i5, from active as bit 1 to serverConfigured
     * as bit 65536. A set bit keeps the old value, and a clear bit takes the argument; an argument
     * whose bit is set is not read. Mask 131071 keeps everything. Mask 130813 is 131071 minus 2
     * and 256, so only playing and error change.
     */
    public static TtsState copy(TtsState ttsState, boolean z, boolean z2, boolean z3, String str, String str2, int i, int i2, String str3, String str4,
                                float f, String str5, List list, int i3, int i4, boolean z4, TtsEngine ttsEngine, boolean z5,
                                int i5) {
        boolean z6 = (i5 & 1) != 0 ? ttsState.active : z;
        boolean z7 = (i5 & 2) != 0 ? ttsState.playing : z2;
        boolean z8 = (i5 & 4) != 0 ? ttsState.loading : z3;
        String str6 = (i5 & 8) != 0 ? ttsState.bookId : str;
        String str7 = (i5 & 16) != 0 ? ttsState.bookTitle : str2;
        int i6 = (i5 & 32) != 0 ? ttsState.chapterIndex : i;
        int i7 = (i5 & 64) != 0 ? ttsState.chapterCount : i2;
        String str8 = (i5 & 128) != 0 ? ttsState.chapterTitle : str3;
        String str9 = (i5 & 256) != 0 ? ttsState.error : str4;
        float f2 = (i5 & 512) != 0 ? ttsState.rate : f;
        String str10 = (i5 & 1024) != 0 ? ttsState.voice : str5;
        List list2 = (i5 & 2048) != 0 ? ttsState.voices : list;
        return new TtsState(
            z6, z7, z8, str6, str7, i6, i7, str8, str9, f2, str10, list2,
            (i5 & 4096) != 0 ? ttsState.sleepMinutes : i3,
            (i5 & 8192) != 0 ? ttsState.sleepRemainingMinutes : i4,
            (i5 & 16384) != 0 ? ttsState.stopAtChapterEnd : z4,
            (i5 & 32768) != 0 ? ttsState.engine : ttsEngine,
            (i5 & 65536) != 0 ? ttsState.serverConfigured : z5
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TtsState)) {
            return false;
        } else {
            TtsState ttsState = (TtsState) obj;
            if (!(this.active == ttsState.active)) {
                return false;
            }
            if (!(this.playing == ttsState.playing)) {
                return false;
            }
            if (!(this.loading == ttsState.loading)) {
                return false;
            }
            if (!s2.k_2.a(this.bookId, ttsState.bookId)) {
                return false;
            }
            if (!s2.k_2.a(this.bookTitle, ttsState.bookTitle)) {
                return false;
            }
            if (!(this.chapterIndex == ttsState.chapterIndex)) {
                return false;
            }
            if (!(this.chapterCount == ttsState.chapterCount)) {
                return false;
            }
            if (!s2.k_2.a(this.chapterTitle, ttsState.chapterTitle)) {
                return false;
            }
            if (!s2.k_2.a(this.error, ttsState.error)) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0F as different from -0.0F, unlike
            // ==.
            if (Float.compare(this.rate, ttsState.rate) != 0) {
                return false;
            }
            if (!s2.k_2.a(this.voice, ttsState.voice)) {
                return false;
            }
            if (!s2.k_2.a(this.voices, ttsState.voices)) {
                return false;
            }
            if (!(this.sleepMinutes == ttsState.sleepMinutes)) {
                return false;
            }
            if (!(this.sleepRemainingMinutes == ttsState.sleepRemainingMinutes)) {
                return false;
            }
            if (!(this.stopAtChapterEnd == ttsState.stopAtChapterEnd)) {
                return false;
            }
            if (!(this.engine == ttsState.engine)) {
                return false;
            }
            return this.serverConfigured == ttsState.serverConfigured;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; these are the same fields that
        // equals checks.
        int base = A1.d_2.d(A1.d_2.d(A1.d_2.e(A1.d_2.e(Boolean.hashCode(this.active) * 31, 31, this.playing), 31,
                this.loading), 31, this.bookId), 31, this.bookTitle);
        int withIndex = n.i_2.a(this.chapterIndex, base, 31);
        int withTitles = A1.d_2.d(A1.d_2.d(n.i_2.a(this.chapterCount, withIndex, 31), 31, this.chapterTitle), 31,
                this.error);
        int withVoice = A1.d_2.d(A1.d_2.a(this.rate, withTitles, 31), 31, this.voice);
        int withVoices = (this.voices.hashCode() + withVoice) * 31;
        int withSleep = n.i_2.a(this.sleepMinutes, withVoices, 31);
        int withStop = A1.d_2.e(n.i_2.a(this.sleepRemainingMinutes, withSleep, 31), 31, this.stopAtChapterEnd);
        int withEngine = (this.engine.hashCode() + withStop) * 31;
        return Boolean.hashCode(this.serverConfigured) + withEngine;
    }

    @Override
    public final String toString() {
        // Lists all seventeen fields in declaration order.
        return "TtsState(active=" + this.active +
                ", playing=" + this.playing +
                ", loading=" + this.loading +
                ", bookId=" + this.bookId +
                ", bookTitle=" + this.bookTitle +
                ", chapterIndex=" + this.chapterIndex +
                ", chapterCount=" + this.chapterCount +
                ", chapterTitle=" + this.chapterTitle +
                ", error=" + this.error +
                ", rate=" + this.rate +
                ", voice=" + this.voice +
                ", voices=" + this.voices +
                ", sleepMinutes=" + this.sleepMinutes +
                ", sleepRemainingMinutes=" + this.sleepRemainingMinutes +
                ", stopAtChapterEnd=" + this.stopAtChapterEnd +
                ", engine=" + this.engine +
                ", serverConfigured=" + this.serverConfigured +
                ")";
    }
}
