/*
 * Gives access to the Preferences DataStore named reader_cookies. getCookieDataStore asks the
 * static delegate built by K1.b_2.Q for its value, passing the Context as receiver along with the
 * single property reference.
 */
package app.reader.settings;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class CookieStore {
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> cookieDataStore$delegate;
    public static final KProperty[] $$delegatedProperties;

    static {
        // getCookieDataStore reads slot 0 of this array, so the array must keep its one entry, and
        // it is filled before the delegate in the same static block.
        $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(CookieStore.class, "cookieDataStore", "getCookieDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        cookieDataStore$delegate = K1.b_2.Q("reader_cookies");
    }

    public static final DataStore<Preferences> getCookieDataStore(Context context) {
        return cookieDataStore$delegate.getValue(context, $$delegatedProperties[0]);
    }
}
