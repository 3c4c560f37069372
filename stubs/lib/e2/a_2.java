package e2;

/** kotlin.ResultKt (R8 name). */
public final class a_2 {
    private a_2() {}

    /** throwOnFailure */
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** createFailure (a kotlin.Result.Failure, which is Serializable) */
    public static java.io.Serializable b(Throwable exception) {
        return (java.io.Serializable) kotlin.ResultKt.createFailure(exception);
    }
}
