/*
 * Value object for one speech voice in TtsState.voices: the engine's voice name, a label for
 * display and a BCP 47 locale tag. TtsInitListener builds these from platform Voice objects and
 * uses an empty tag when a voice has no locale.
 */
package tts;

public final class TtsVoice {
    public final String name;
    public final String displayName;
    public final String locale;

    public TtsVoice(String name, String displayName, String locale) {
        s2.k_2.f(name, "name");
        s2.k_2.f(displayName, "displayName");
        s2.k_2.f(locale, "locale");
        this.name = name;
        this.displayName = displayName;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TtsVoice)) {
            return false;
        } else {
            TtsVoice ttsVoice = (TtsVoice) obj;
            // Two voices are equal only when name, display name and locale tag all match.
            if (!s2.k_2.a(this.name, ttsVoice.name)) {
                return false;
            }
            if (!s2.k_2.a(this.displayName, ttsVoice.displayName)) {
                return false;
            }
            if (!s2.k_2.a(this.locale, ttsVoice.locale)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds name, displayName and locale with multiplier 31; these are the same fields that
        // equals compares.
        int withDisplayName = A1.d_2.d(this.name.hashCode() * 31, 31, this.displayName);
        return this.locale.hashCode() + withDisplayName;
    }

    @Override
    public final String toString() {
        return A1.d_2.n(
            new StringBuilder("TtsVoice(name=").append(this.name)
                .append(", displayName=")
                .append(this.displayName)
                .append(", locale="),
            this.locale, ")");
    }
}
