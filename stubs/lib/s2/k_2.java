package s2;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics (R8 name). */
public final class k_2 {
    private k_2() {}

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
