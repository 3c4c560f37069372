package p;

import kotlin.ranges.RangesKt;

/** R8-merged kotlin.ranges facade. */
public final class b_2 {
    public static float k(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }
    public static int l(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }
}
