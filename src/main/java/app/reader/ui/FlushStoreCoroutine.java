/*
 * Runs store.b() once as a coroutine body that finishes without suspending and returns Unit.
 */
package app.reader.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FlushStoreCoroutine extends SuspendLambda implements Function2 {

    // Captured at construction and passed unchanged to every copy made by create.
    public final d0.o_2 store;

    public FlushStoreCoroutine(d0.o_2 store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlushStoreCoroutine coroutine = (FlushStoreCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit returned; because invokeSuspend only
        // ever returns Unit, callers see the same value either way.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new FlushStoreCoroutine(this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before store.b() runs, so b() is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.store.b();
        return Unit.INSTANCE;
    }
}
