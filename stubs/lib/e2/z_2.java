package e2;

/** kotlin.Unit under R8's name. */
public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
