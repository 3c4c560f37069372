/*
 * Gives access to the Preferences DataStore named reader_settings, which is separate from the
 * reader_cookies store. getDataStore asks the static delegate built by K1.b_2.Q for its value,
 * with the Context as receiver.
 */
package app.reader.settings;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ReaderSettingsStore {
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> dataStore$delegate;
    public static final KProperty[] $$delegatedProperties;

    static {
        // getDataStore reads index 0 of this array, so the array must keep its single entry.
        $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(ReaderSettingsStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        dataStore$delegate = K1.b_2.Q("reader_settings");
    }

    public static final DataStore<Preferences> getDataStore(Context context) {
        return dataStore$delegate.getValue(context, $$delegatedProperties[0]);
    }
}
