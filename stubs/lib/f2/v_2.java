package f2;

import java.util.Map;
import kotlin.collections.MapsKt;

/** R8's name for kotlin.collections.EmptyMap (internal there): e is the empty map. */
public final class v_2 {
    private v_2() {}

    public static final Map e = MapsKt.emptyMap();
}
