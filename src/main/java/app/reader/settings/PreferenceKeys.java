/*
 * Declares the typed DataStore keys under which the reader settings and the session value are
 * stored. Each name string is the persisted identifier, so renaming one leaves earlier saved
 * values under the old name. The setters in this package write through these keys; for example
 * SetFontSize stores under font_size and ClearSession removes session_value.
 */
package app.reader.settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    /**
     * ReaderSettings has no field for this key. SaveSessionCookie writes the cookie value here and
     * ClearSession removes it.
     */
    public static final Preferences.Key<String> sessionValue;
    public static final Preferences.Key<String> serverUrl;
    public static final Preferences.Key<String> theme;
    public static final Preferences.Key<Integer> fontSize;
    /**
     * This key holds an Integer, while ReaderSettings.lineHeight is a float. SetLineHeight stores
     * the value times 100, truncated to int, so a result of 1.9 from p.b_2.k is stored as 190.
     */
    public static final Preferences.Key<Integer> lineHeightX100;
    public static final Preferences.Key<Boolean> keepScreenOn;
    public static final Preferences.Key<String> readingMode;
    public static final Preferences.Key<Integer> prefetchLookahead;
    public static final Preferences.Key<Boolean> directFetch;
    public static final Preferences.Key<String> appTheme;
    public static final Preferences.Key<Boolean> volumeKeyPaging;
    public static final Preferences.Key<Boolean> offlineMode;
    public static final Preferences.Key<String> readerFontPath;
    public static final Preferences.Key<Boolean> readerBold;
    public static final Preferences.Key<Integer> readerMarginH;
    /**
     * This is also an int under an X100 name, while ReaderSettings holds readerBrightness as a
     * float. The same pairing holds for tts_rate_x100 and ttsRate.
     */
    public static final Preferences.Key<Integer> readerBrightnessX100;
    public static final Preferences.Key<Integer> ttsRateX100;
    public static final Preferences.Key<String> ttsVoice;
    public static final Preferences.Key<String> ttsEngine;
    public static final Preferences.Key<String> ttsServerVoice;
    public static final Preferences.Key<Integer> ttsSleepMinutes;
    public static final Preferences.Key<Boolean> ttsStopAtChapterEnd;

    static {
        sessionValue = PreferencesKeys.stringKey("session_value");
        serverUrl = PreferencesKeys.stringKey("server_url");
        // Enum-valued settings such as theme, reading_mode, app_theme and tts_engine use string
        // keys; SetAppTheme, for instance, writes the enum constant's name().
        theme = PreferencesKeys.stringKey("theme");
        fontSize = PreferencesKeys.intKey("font_size");
        lineHeightX100 = PreferencesKeys.intKey("line_height_x100");
        keepScreenOn = PreferencesKeys.booleanKey("keep_screen_on");
        readingMode = PreferencesKeys.stringKey("reading_mode");
        prefetchLookahead = PreferencesKeys.intKey("prefetch_lookahead");
        directFetch = PreferencesKeys.booleanKey("direct_fetch");
        appTheme = PreferencesKeys.stringKey("app_theme");
        volumeKeyPaging = PreferencesKeys.booleanKey("volume_key_paging");
        offlineMode = PreferencesKeys.booleanKey("offline_mode");
        readerFontPath = PreferencesKeys.stringKey("reader_font_path");
        readerBold = PreferencesKeys.booleanKey("reader_bold");
        readerMarginH = PreferencesKeys.intKey("reader_margin_h");
        readerBrightnessX100 = PreferencesKeys.intKey("reader_brightness_x100");
        ttsRateX100 = PreferencesKeys.intKey("tts_rate_x100");
        ttsVoice = PreferencesKeys.stringKey("tts_voice");
        ttsEngine = PreferencesKeys.stringKey("tts_engine");
        ttsServerVoice = PreferencesKeys.stringKey("tts_server_voice");
        ttsSleepMinutes = PreferencesKeys.intKey("tts_sleep_minutes");
        ttsStopAtChapterEnd = PreferencesKeys.booleanKey("tts_stop_at_chapter_end");
    }
}
