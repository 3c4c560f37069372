/*
 * Coroutine body that calls syncRepository.syncCache on the view model's container and returns its
 * result unchanged. invoke creates a fresh instance through l with the given completion and at
 * once runs invokeSuspend with Unit, so no scope is kept.
 */
package app.bookimport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SyncCacheContinuation extends SuspendLambda implements Function2 {
    public final LibraryViewModel viewModel;

    public SyncCacheContinuation(LibraryViewModel viewModel, Continuation completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SyncCacheContinuation) l((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation completion, Object value) {
        // Only the view model and the new completion carry over; value is not used.
        return new SyncCacheContinuation(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as result is rethrown before syncCache is reached.
        ResultKt.throwOnFailure(result);
        return viewModel.container.syncRepository.syncCache();
    }
}
