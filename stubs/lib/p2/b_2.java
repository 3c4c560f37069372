package p2;

/** kotlin.io.CloseableKt (R8 name; other roles merged under this name are added beside). */
public final class b_2 {
    private b_2() {}

    /** closeFinally */
    public static void e(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
