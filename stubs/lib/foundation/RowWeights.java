package foundation;

/** RowScopeInstance.weight(Modifier, 1f, true) under a made-up name (as t.U_2.a). */
public final class RowWeights {
    private RowWeights() {}

    public static Y.q_2 weighted() {
        return t.U_2.a();
    }
}
