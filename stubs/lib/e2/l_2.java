package e2;

/**
 * kotlin.Result box (R8 name; the real box constructor is not Java-callable): the raw value, a
 * success value or a kotlin.Result.Failure.
 */
public final class l_2 {
    public final Object value;

    public l_2(Object value) {
        this.value = value;
    }

    /** The failure's exception, or null for a success. */
    public Throwable exception() {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
