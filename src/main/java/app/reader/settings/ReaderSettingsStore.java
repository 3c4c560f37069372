package app.reader.settings;

import android.content.Context;

public abstract class ReaderSettingsStore {
    public static final m1.b_2 dataStore$delegate;
    public static final y2.e_2[] $$delegatedProperties;

    static {
        // The signature string names getDataStore below, which passes this entry at index 0
        // together with the context.
        $$delegatedProperties = new y2.e_2[]{new s2.p_2(ReaderSettingsStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};
        dataStore$delegate = K1.b_2.Q("reader_settings");
    }

    public static final j1.h_2 getDataStore(Context context) {
        return dataStore$delegate.a(context, $$delegatedProperties[0]);
    }
}
