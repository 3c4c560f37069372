package app.reader.settings;

public abstract class CookieStore {
    public static final m1.b_2 cookieDataStore$delegate;
    public static final y2.e_2[] $$delegatedProperties;

    static {
        // Uses the name reader_cookies, distinct from reader_settings in ReaderSettingsStore.
        $$delegatedProperties = new y2.e_2[]{new s2.p_2(CookieStore.class, "cookieDataStore", "getCookieDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};
        cookieDataStore$delegate = K1.b_2.Q("reader_cookies");
    }
}
