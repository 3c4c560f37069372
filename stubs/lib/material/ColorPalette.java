package material;

/**
 * ColorScheme under a made-up name: accent (primaryContainer) for a selected chip, muted
 * (surfaceVariant) for the others, as raw colour longs.
 */
public final class ColorPalette {
    public final long accent;
    public final long muted;

    public ColorPalette(J.P_2 scheme) {
        this.accent = scheme.c;
        this.muted = scheme.r;
    }
}
