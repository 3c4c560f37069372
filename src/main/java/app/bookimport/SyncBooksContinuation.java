/*
 * Coroutine body that calls syncRepository.syncBooks on the view model's container and returns
 * whatever it gives back. invoke creates a fresh instance through l with the given completion and
 * runs invokeSuspend with Unit right away. The scope argument is cast but never stored.
 */
package app.bookimport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SyncBooksContinuation extends SuspendLambda implements Function2 {
    public final LibraryViewModel viewModel;

    public SyncBooksContinuation(LibraryViewModel viewModel, Continuation completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SyncBooksContinuation) l((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation completion, Object value) {
        // The value argument is ignored; only the view model and the new completion carry over.
        return new SyncBooksContinuation(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as result is rethrown before syncBooks is reached.
        ResultKt.throwOnFailure(result);
        return viewModel.container.syncRepository.syncBooks();
    }
}
