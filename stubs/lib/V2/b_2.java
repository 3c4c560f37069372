package V2;

import java.io.Closeable;

/** okhttp3.internal.Util (R8 name): `d` = closeQuietly(Closeable). */
public final class b_2 {
    private b_2() {}

    public static void d(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
