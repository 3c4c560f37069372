/*
 * Holds a snapshot of every reader setting in final fields, one per PreferenceKeys entry except
 * session_value, with value-based equals, hashCode and toString. The no-argument constructor
 * supplies the defaults, and the 21-argument constructor assigns each parameter to its field.
 * Several persisted ints map to floats here: the line height kept in hundredths under
 * line_height_x100 is held as lineHeight, and brightness and TTS rate also pair int keys with
 * float fields.
 */
package app.reader.settings;

import reader.ReadingMode;
import theme.AppTheme;
import theme.ReaderTheme;
import tts.TtsEngine;

public final class ReaderSettings {
    public final AppTheme appTheme;
    public final boolean directFetch;
    public final int fontSize;
    public final boolean keepScreenOn;
    /**
     * Held as a plain value such as the default 1.9, while line_height_x100 stores it times 100.
     */
    public final float lineHeight;
    public final boolean offlineMode;
    public final int prefetchLookahead;
    public final float readerBrightness;
    public final boolean readerBold;
    public final String readerFontPath;
    public final int readerMarginH;
    public final ReadingMode readingMode;
    public final String serverUrl;
    public final TtsEngine ttsEngine;
    public final float ttsRate;
    public final String ttsServerVoice;
    public final int ttsSleepMinutes;
    public final boolean ttsStopAtChapterEnd;
    public final String ttsVoice;
    public final ReaderTheme theme;
    public final boolean volumeKeyPaging;

    /**
     * Defaults in constructor order are: LIGHT theme, font size 19, line height 1.9, screen not
     * kept on, DEFAULT reading mode, lookahead 2, direct fetch and volume-key paging on, offline
     * off, brightness and TTS rate 1.0, empty font path, TTS voice and server voice, not bold,
     * margin 20, SYSTEM app theme and TTS engine, 0 sleep minutes and no stop at chapter end. The
     * values 19, 1.9 and 2 lie inside the pairs 14 and 30, 1.4 and 2.6, and 0 and 5 that the
     * setters pass along.
     */
    public ReaderSettings() {
        this("https://books.example", ReaderTheme.LIGHT, 19, 1.9f, false, ReadingMode.DEFAULT, 2, true, true, false, 1.0f, "", false, 20, AppTheme.SYSTEM, 1.0f, "", 0, false, TtsEngine.SYSTEM, "");
    }

    /**
     * Compares all 21 fields in constructor order and returns false at the first difference.
     * Strings go through s2.k_2.a, enums are compared by reference, which is exact for enum
     * constants, and ints and booleans use !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderSettings)) {
            return false;
        }
        ReaderSettings other = (ReaderSettings) obj;
        if (!s2.k_2.a(this.serverUrl, other.serverUrl)) {
            return false;
        }
        if (this.theme != other.theme) {
            return false;
        }
        if (this.fontSize != other.fontSize) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
        // The same holds for readerBrightness and ttsRate below.
        if (Float.compare(this.lineHeight, other.lineHeight) != 0) {
            return false;
        }
        if (this.keepScreenOn != other.keepScreenOn) {
            return false;
        }
        if (this.readingMode != other.readingMode) {
            return false;
        }
        if (this.prefetchLookahead != other.prefetchLookahead) {
            return false;
        }
        if (this.directFetch != other.directFetch) {
            return false;
        }
        if (this.volumeKeyPaging != other.volumeKeyPaging) {
            return false;
        }
        if (this.offlineMode != other.offlineMode) {
            return false;
        }
        if (Float.compare(this.readerBrightness, other.readerBrightness) != 0) {
            return false;
        }
        if (!s2.k_2.a(this.readerFontPath, other.readerFontPath)) {
            return false;
        }
        if (this.readerBold != other.readerBold) {
            return false;
        }
        if (this.readerMarginH != other.readerMarginH) {
            return false;
        }
        if (this.appTheme != other.appTheme) {
            return false;
        }
        if (Float.compare(this.ttsRate, other.ttsRate) != 0) {
            return false;
        }
        if (!s2.k_2.a(this.ttsVoice, other.ttsVoice)) {
            return false;
        }
        if (this.ttsSleepMinutes != other.ttsSleepMinutes) {
            return false;
        }
        if (this.ttsStopAtChapterEnd != other.ttsStopAtChapterEnd) {
            return false;
        }
        if (this.ttsEngine != other.ttsEngine) {
            return false;
        }
        return s2.k_2.a(this.ttsServerVoice, other.ttsServerVoice);
    }

    /**
     * Starts from (theme hash + serverUrl hash × 31) × 31 and passes the running value, with 31,
     * through helper calls for the remaining fields in the same order as equals. A field added to
     * equals must be added here too, so that equal objects keep equal hashes. theme, serverUrl,
     * readingMode, appTheme, ttsEngine and ttsServerVoice have hashCode called on them directly,
     * so a null in any of them throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        int hashCode = (this.theme.hashCode() + (this.serverUrl.hashCode() * 31)) * 31;
        int a = n.i_2.a(this.fontSize, hashCode, 31);
        int a4 = A1.d_2.e(A1.d_2.a(this.lineHeight, a, 31), 31, this.keepScreenOn);
        // Read from the innermost call outward: prefetchLookahead is folded in first after
        // readingMode, and ttsServerVoice's hash is added last without a further multiplication.
        return this.ttsServerVoice.hashCode() + ((this.ttsEngine.hashCode() + A1.d_2.e(n.i_2.a(this.ttsSleepMinutes, A1.d_2.d(A1.d_2.a(this.ttsRate, (this.appTheme.hashCode() + n.i_2.a(this.readerMarginH, A1.d_2.e(A1.d_2.d(A1.d_2.a(this.readerBrightness, A1.d_2.e(A1.d_2.e(A1.d_2.e(n.i_2.a(this.prefetchLookahead, (this.readingMode.hashCode() + a4) * 31, 31), 31, this.directFetch), 31, this.volumeKeyPaging), 31, this.offlineMode), 31), 31, this.readerFontPath), 31, this.readerBold), 31)) * 31, 31), 31, this.ttsVoice), 31), 31, this.ttsStopAtChapterEnd)) * 31);
    }

    /**
     * Lists the fields in the same order as equals, as name=value pairs inside
     * ReaderSettings(...). The last field and the closing parenthesis go through A1.d_2.n.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReaderSettings(serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", lineHeight=");
        sb.append(this.lineHeight);
        sb.append(", keepScreenOn=");
        sb.append(this.keepScreenOn);
        sb.append(", readingMode=");
        sb.append(this.readingMode);
        sb.append(", prefetchLookahead=");
        sb.append(this.prefetchLookahead);
        sb.append(", directFetch=");
        sb.append(this.directFetch);
        sb.append(", volumeKeyPaging=");
        sb.append(this.volumeKeyPaging);
        sb.append(", offlineMode=");
        sb.append(this.offlineMode);
        sb.append(", readerBrightness=");
        sb.append(this.readerBrightness);
        sb.append(", readerFontPath=");
        sb.append(this.readerFontPath);
        sb.append(", readerBold=");
        sb.append(this.readerBold);
        sb.append(", readerMarginH=");
        sb.append(this.readerMarginH);
        sb.append(", appTheme=");
        sb.append(this.appTheme);
        sb.append(", ttsRate=");
        sb.append(this.ttsRate);
        sb.append(", ttsVoice=");
        sb.append(this.ttsVoice);
        sb.append(", ttsSleepMinutes=");
        sb.append(this.ttsSleepMinutes);
        sb.append(", ttsStopAtChapterEnd=");
        sb.append(this.ttsStopAtChapterEnd);
        sb.append(", ttsEngine=");
        sb.append(this.ttsEngine);
        sb.append(", ttsServerVoice=");
        return A1.d_2.n(sb, this.ttsServerVoice, ")");
    }

    public final AppTheme getAppTheme() {
        return this.appTheme;
    }

    /**
     * Values are taken as given, with no range or null checks.
     */
    public ReaderSettings(String serverUrl, ReaderTheme theme, int fontSize, float lineHeight, boolean keepScreenOn, ReadingMode readingMode, int prefetchLookahead, boolean directFetch, boolean volumeKeyPaging, boolean offlineMode, float readerBrightness, String readerFontPath, boolean readerBold, int readerMarginH, AppTheme appTheme, float ttsRate, String ttsVoice, int ttsSleepMinutes, boolean ttsStopAtChapterEnd, TtsEngine ttsEngine, String ttsServerVoice) {
        this.serverUrl = serverUrl;
        this.theme = theme;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.keepScreenOn = keepScreenOn;
        this.readingMode = readingMode;
        this.prefetchLookahead = prefetchLookahead;
        this.directFetch = directFetch;
        this.volumeKeyPaging = volumeKeyPaging;
        this.offlineMode = offlineMode;
        this.readerBrightness = readerBrightness;
        this.readerFontPath = readerFontPath;
        this.readerBold = readerBold;
        this.readerMarginH = readerMarginH;
        this.appTheme = appTheme;
        this.ttsRate = ttsRate;
        this.ttsVoice = ttsVoice;
        this.ttsSleepMinutes = ttsSleepMinutes;
        this.ttsStopAtChapterEnd = ttsStopAtChapterEnd;
        this.ttsEngine = ttsEngine;
        this.ttsServerVoice = ttsServerVoice;
    }
}
