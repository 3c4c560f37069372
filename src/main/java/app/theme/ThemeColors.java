package app.theme;

/** The colour a themed icon or button is drawn in (BookItemContent kinds 2 and 4). */
public final class ThemeColors {
    public final long contentColor;

    public ThemeColors(long contentColor) {
        this.contentColor = contentColor;
    }
}
