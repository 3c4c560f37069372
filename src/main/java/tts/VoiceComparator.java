/*
 * Comparator over platform Voice objects that ranks each voice by whether its locale language is
 * "zh" and then compares the two ranks.
 */
package tts;

import android.speech.tts.Voice;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class VoiceComparator implements Comparator {
    public final int kind;

    public VoiceComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every kind value takes the default branch. A voice with no locale ranks 1, like any
        // non-Chinese voice. Equal ranks compare as 0, so a stable sort keeps their original
        // order.
        switch (kind) {
            default:
                // Chinese voices sort first
                Locale locale = ((Voice) obj).getLocale();
                Integer firstRank = s2.k_2.a(locale != null ? locale.getLanguage() : null, "zh") ? 0 : 1;
                Locale locale2 = ((Voice) obj2).getLocale();
                return ComparisonsKt.compareValues(
                    firstRank,
                    s2.k_2.a(locale2 != null ? locale2.getLanguage() : null, "zh") ? 0 : 1
                );
        }
    }
}
