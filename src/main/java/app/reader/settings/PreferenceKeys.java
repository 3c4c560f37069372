package app.reader.settings;

/**
 * Each key's string is the name its value is stored under. Changing a string leaves values saved
 * under the old name unread by this key, and two keys with the same string would share one entry.
 */
public abstract class PreferenceKeys {
    public static final n1.d_2 sessionValue;
    public static final n1.d_2 serverUrl;
    public static final n1.d_2 theme;
    public static final n1.d_2 fontSize;
    public static final n1.d_2 lineHeightX100;
    public static final n1.d_2 keepScreenOn;
    public static final n1.d_2 readingMode;
    public static final n1.d_2 prefetchLookahead;
    public static final n1.d_2 directFetch;
    public static final n1.d_2 appTheme;
    public static final n1.d_2 volumeKeyPaging;
    public static final n1.d_2 offlineMode;
    public static final n1.d_2 readerFontPath;
    public static final n1.d_2 readerBold;
    public static final n1.d_2 readerMarginH;
    public static final n1.d_2 readerBrightnessX100;
    public static final n1.d_2 ttsRateX100;
    public static final n1.d_2 ttsVoice;
    public static final n1.d_2 ttsEngine;
    public static final n1.d_2 ttsServerVoice;
    public static final n1.d_2 ttsSleepMinutes;
    public static final n1.d_2 ttsStopAtChapterEnd;

    static {
        // SaveSessionCookie writes this key, and it is the only key ClearSession removes.
        sessionValue = new n1.d_2("session_value");
        serverUrl = new n1.d_2("server_url");
        theme = new n1.d_2("theme");
        fontSize = new n1.d_2("font_size");
        // Holds the line height times 100 as an int, as SetLineHeight writes it, so 2.0 becomes
        // 200.
        lineHeightX100 = new n1.d_2("line_height_x100");
        keepScreenOn = new n1.d_2("keep_screen_on");
        readingMode = new n1.d_2("reading_mode");
        prefetchLookahead = new n1.d_2("prefetch_lookahead");
        directFetch = new n1.d_2("direct_fetch");
        appTheme = new n1.d_2("app_theme");
        volumeKeyPaging = new n1.d_2("volume_key_paging");
        offlineMode = new n1.d_2("offline_mode");
        readerFontPath = new n1.d_2("reader_font_path");
        readerBold = new n1.d_2("reader_bold");
        readerMarginH = new n1.d_2("reader_margin_h");
        readerBrightnessX100 = new n1.d_2("reader_brightness_x100");
        ttsRateX100 = new n1.d_2("tts_rate_x100");
        ttsVoice = new n1.d_2("tts_voice");
        ttsEngine = new n1.d_2("tts_engine");
        ttsServerVoice = new n1.d_2("tts_server_voice");
        ttsSleepMinutes = new n1.d_2("tts_sleep_minutes");
        ttsStopAtChapterEnd = new n1.d_2("tts_stop_at_chapter_end");
    }
}
