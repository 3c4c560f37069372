package l0;

/** VectorKt (R8 name). */
public final class y_2 {
    private y_2() {}

    /** DefaultFillType */
    public static final int a = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
}
