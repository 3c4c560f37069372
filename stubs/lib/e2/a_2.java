package e2;

/** R8-merged kotlin facade (ResultKt, LazyKt...). */
public final class a_2 {
    public static void e(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
