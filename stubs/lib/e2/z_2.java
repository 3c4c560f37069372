package e2;

/** kotlin.Unit (R8 name). */
public final class z_2 {
    private z_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
