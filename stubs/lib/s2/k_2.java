package s2;

import kotlin.jvm.internal.Intrinsics;

/** R8's name for kotlin.jvm.internal.Intrinsics. */
public final class k_2 {
    private k_2() {}

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void f(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
}
