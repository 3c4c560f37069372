package e2;

/** R8's name for kotlin.Unit: {@code a} is Unit.INSTANCE. */
public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
