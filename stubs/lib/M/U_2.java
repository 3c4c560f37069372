package M;

/** Type of Composer.Empty as the Java code holds it ({@link l_2#a}). */
public final class U_2 {
    U_2() {}

    /** SnapshotStateKt.structuralEqualityPolicy() as the R8 code names it (M.d_2.P takes it). */
    public static final U_2 j = new U_2();
}
