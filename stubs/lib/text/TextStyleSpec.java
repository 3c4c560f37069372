package text;

/** TextStyle under a made-up name, as Java code holds it (an F0.J_2). */
public final class TextStyleSpec {
    public final F0.J_2 style;

    public TextStyleSpec(F0.J_2 style) {
        this.style = style;
    }
}
