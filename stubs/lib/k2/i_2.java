package k2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * R8's name for kotlin.coroutines.jvm.internal.SuspendLambda: i = invoke, l = create (its
 * arguments swapped), n = invokeSuspend. The real entry points hand on to them.
 */
public abstract class i_2 extends SuspendLambda implements i2.d_2 {
    public i_2(int arity, i2.d_2 completion) { super(arity, completion); }
    public abstract Object i(Object value, Object completion);
    public abstract i2.d_2 l(i2.d_2 completion, Object value);
    public abstract Object n(Object result);
    public Object invoke(Object value, Object completion) { return i(value, i2.d_2.of(completion)); }
    @Override public Continuation<Unit> create(Object value, Continuation<?> completion) { return (Continuation) l(i2.d_2.of(completion), value); }
    @Override protected Object invokeSuspend(Object result) { return n(result); }
}
