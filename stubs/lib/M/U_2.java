package M;

/** Type of Composer.Empty as the Java code holds it ({@link l_2#a}). */
public final class U_2 {
    U_2() {}
}
