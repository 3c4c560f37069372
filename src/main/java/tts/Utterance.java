/*
 * Value object for one piece of chapter text handed to speech: the chapter's index and title, a
 * start offset, the text itself and an IntRange. AudioCacheWriter sends its text to the book API
 * for server synthesis. equals, hashCode and toString cover all five fields.
 */
package tts;

public final class Utterance {
    public final int chapterIndex;
    public final String chapterTitle;
    public final int startOffset;
    public final String text;
    public final kotlin.ranges.IntRange range;

    public Utterance(int chapterIndex, String chapterTitle, int startOffset, String text, kotlin.ranges.IntRange range) {
        s2.k_2.f(chapterTitle, "chapterTitle");
        s2.k_2.f(text, "text");
        s2.k_2.f(range, "range");
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
        this.startOffset = startOffset;
        this.text = text;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Utterance)) {
            return false;
        } else {
            Utterance utterance = (Utterance) obj;
            // Every field must match, including range, so two utterances with the same text at
            // different offsets are not equal.
            if (!(this.chapterIndex == utterance.chapterIndex)) {
                return false;
            }
            if (!s2.k_2.a(this.chapterTitle, utterance.chapterTitle)) {
                return false;
            }
            if (!(this.startOffset == utterance.startOffset)) {
                return false;
            }
            if (!s2.k_2.a(this.text, utterance.text)) {
                return false;
            }
            if (!s2.k_2.a(this.range, utterance.range)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds chapterIndex, chapterTitle, startOffset, text and range with multiplier 31, in
        // declaration order.
        int withTitle = A1.d_2.d(Integer.hashCode(this.chapterIndex) * 31, 31, this.chapterTitle);
        int withText = A1.d_2.d(n.i_2.a(this.startOffset, withTitle, 31), 31, this.text);
        return this.range.hashCode() + withText;
    }

    @Override
    public final String toString() {
        // Prints the full text, so a long utterance gives a long string.
        return "Utterance(chapterIndex=" + this.chapterIndex +
            ", chapterTitle=" + this.chapterTitle +
            ", startOffset=" + this.startOffset +
            ", text=" + this.text +
            ", range=" + this.range + ")";
    }
}
