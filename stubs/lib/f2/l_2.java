package f2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8's name for kotlin.collections.CollectionsKt (its ___CollectionsKt part). */
public final class l_2 {
    private l_2() {}

    public static <T> T Z(List<T> list) { return CollectionsKt.firstOrNull(list); }
    public static <T> T g0(List<T> list) { return CollectionsKt.lastOrNull(list); }
    public static <T> List<T> W(List<T> list) { return CollectionsKt.dropLast(list, 1); }
    public static <T> T a0(int index, List<T> list) { return CollectionsKt.getOrNull(list, index); }
    public static <T> List<T> j0(java.util.Collection<? extends T> list, Iterable<? extends T> elements) { return CollectionsKt.plus(list, elements); }
    /**
     * mask is ignored: a null prefix or postfix becomes empty, but a null separator does not take
     * Kotlin's default ", ".
     */
    public static <T> String e0(Iterable<T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) { return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform); }
}
