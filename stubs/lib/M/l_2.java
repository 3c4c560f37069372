package M;

/** Composer.Companion (R8 name): the Empty marker as {@link p_2#K()} returns it. */
public final class l_2 {
    private l_2() {}

    public static final U_2 a = new U_2();
}
