/*
 * A coroutine body whose invoke casts its two arguments to a CoroutineScope and a Continuation. It
 * builds a new instance around the same holder through create and runs it with Unit.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The update check's release fetch: the latest release from the view model's update repository.
 * Each invoke builds a fresh instance through create.
 */
public final class FetchUpdateInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateViewModel holder;

    public FetchUpdateInfo(UpdateViewModel sourceHolder, Continuation continuation) {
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
        // A failed resume result is rethrown here. Otherwise whatever fetchLatestRelease returns
        // or throws passes straight to the awaiting caller, since nothing is caught in this body.
        ResultKt.throwOnFailure(obj);
        return holder.repository.fetchLatestRelease();
    }
}
