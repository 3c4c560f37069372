package app.tasks;

import app.data.SourceHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that returns whatever holder.source.load() returns. Each invoke builds a fresh
 * instance through create.
 */
public final class FetchUpdateInfo extends SuspendLambda implements Function2 {
    public final SourceHolder holder;

    public FetchUpdateInfo(SourceHolder sourceHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = sourceHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUpdateInfo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchUpdateInfo(holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown here, before any load starts.
        ResultKt.throwOnFailure(obj);
        return holder.source.load();
    }
}
