package ui;

/** Modifier.Companion under a made-up name: the empty modifier, as Y.n_2 is. */
public final class ModifierRoot extends Y.n_2 {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {}
}
