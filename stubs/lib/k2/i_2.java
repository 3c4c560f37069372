package k2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * SuspendLambda (R8 name): Java subclasses implement l (create, arguments swapped) and n
 * (invokeSuspend); the coroutine machinery calls the real members.
 */
public abstract class i_2 extends SuspendLambda implements i2.d_2 {
    public i_2(int arity, i2.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object i(Object value, Object completion);

    public abstract i2.d_2 l(i2.d_2 completion, Object value);

    public abstract Object n(Object result);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        Continuation<kotlin.Unit> created = (Continuation<kotlin.Unit>) (Continuation<?>) l(i2.d_2.of(completion), adapt(value));
        return created;
    }

    /** invoke, as edit and other real callers call it, with a real continuation. */
    public Object invoke(Object value, Object completion) {
        return i(adapt(value), i2.d_2.of((Continuation<?>) completion));
    }

    /** A real CoroutineScope receiver reaches the Java code as D2.D_2; other values as they are. */
    private static Object adapt(Object value) {
        return value instanceof kotlinx.coroutines.CoroutineScope ? D2.D_2.of((kotlinx.coroutines.CoroutineScope) value) : value;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}
