package runtime;

import androidx.compose.runtime.Composer;

/**
 * Composer under the made-up names of the Java code (M.p_2 under readable names): every
 * M.p_2.of() composer is one. The fields mirror getInserting() / getCompoundKeyHash() like M.p_2's.
 */
public final class ComposeContext extends M.p_2 {
    public boolean inserting;
    public int compoundKeyHash;

    public ComposeContext(Composer composer) {
        super(composer);
    }

    @Override
    protected void s() {
        super.s();
        inserting = O;
        compoundKeyHash = P;
    }

    /** getSkipping */
    public boolean isSkipping() {
        return B();
    }

    /** startReplaceGroup */
    public void startGroup(int key) {
        U(key);
    }

    /** getCurrentCompositionLocalMap */
    public LocalValues currentLocals() {
        return new LocalValues(getCurrentCompositionLocalMap());
    }

    /** consume(LocalColorScheme), the scheme as the made-up palette. */
    public material.ColorPalette consume(material.ColorLocals local) {
        return new material.ColorPalette((J.P_2) k(J.S_2.a));
    }

    /** endNode() or endReplaceGroup() */
    public void endGroup(boolean isNode) {
        p(isNode);
    }
}
