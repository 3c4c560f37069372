package f2;

import kotlin.collections.CollectionsKt;

/** R8's name for kotlin.collections.CollectionsKt (its IterablesKt part). */
public final class n_2 {
    private n_2() {}

    public static int R(Iterable<?> iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
