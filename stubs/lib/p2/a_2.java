package p2;

/** kotlin.io.ByteStreamsKt (R8 name). */
public final class a_2 {
    private a_2() {}

    /** copyTo */
    public static long e(java.io.InputStream in, java.io.OutputStream out, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
