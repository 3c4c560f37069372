package material;

/** LocalColorScheme under a made-up name; runtime.ComposeContext.consume gives its palette. */
public final class ColorLocals {
    public static final ColorLocals palette = new ColorLocals();

    private ColorLocals() {}
}
