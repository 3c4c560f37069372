package p2;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** R8's name for kotlin.io.CloseableKt. */
public final class b_2 {
    private b_2() {}

    public static void e(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }
}
