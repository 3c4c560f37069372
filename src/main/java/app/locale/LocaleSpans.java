/*
 * Both methods turn a list of M0.a_2 entries into an Android LocaleList by taking each entry's
 * field a, in iteration order. createLocaleSpan wraps that list in a new LocaleSpan, and
 * applyTextLocales passes it to the target's setTextLocales.
 */
package app.locale;

import M0.b_2;

import N0.e_2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import f2.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public final Object createLocaleSpan(b_2 localeTagList) {
        // The ArrayList's initial capacity comes from n_2.R(localeTagList, 10), and the loop then
        // adds one Locale per entry.
        ArrayList arrayList = new ArrayList(n_2.R(localeTagList, 10));
        Iterator iterator = localeTagList.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((M0.a_2) iterator.next()).a);
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        // LocaleList keeps the array's order, and it throws if a locale is null or repeated, so
        // duplicate entries in the input make this call fail.
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
    }

    public final void applyTextLocales(e_2 textTarget, b_2 localeTagList) {
        ArrayList arrayList = new ArrayList(n_2.R(localeTagList, 10));
        Iterator iterator = localeTagList.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((M0.a_2) iterator.next()).a);
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        // The same conversion as in createLocaleSpan, except that the LocaleList is applied to
        // textTarget instead of being returned.
        textTarget.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
    }
}
