package f2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8's name for kotlin.collections.EmptyList (internal there): e is the empty list. */
public final class u_2 {
    private u_2() {}

    public static final List e = CollectionsKt.emptyList();
}
