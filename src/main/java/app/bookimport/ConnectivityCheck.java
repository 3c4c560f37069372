package app.bookimport;

import D2.CoroutineScope;
import e2.Result;
import e2.ResultKt;
import e2.Unit;
import i2.Continuation;
import k2.SuspendLambda;
import r2.Function2;

/**
 * Coroutine body that yields true when health is not ok or the session requires auth, and false
 * otherwise.
 */
public final class ConnectivityCheck extends SuspendLambda implements Function2 {
    public Object L$0;
    public final BookshelfViewModel $owner;

    public ConnectivityCheck(BookshelfViewModel bookshelfViewModel, Continuation continuation) {
        super(2, continuation);
        $owner = bookshelfViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((ConnectivityCheck) l((Continuation) o1, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        ConnectivityCheck connectivityCheck = new ConnectivityCheck($owner, continuation);
        // The scope is stored here because invokeSuspend reads it back from L$0.
        connectivityCheck.L$0 = obj;
        return connectivityCheck;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        BookshelfViewModel bookshelfViewModel = $owner;
        Object objCreateFailure;
        try {
            // getSession() is called only when health is ok, because || short-circuits.
            objCreateFailure = !bookshelfViewModel.container.api.getHealth().ok
                    || bookshelfViewModel.container.api.getSession().authRequired;
        } catch (Throwable th) {
            // A throwable from either call is wrapped instead of propagated, so a network error
            // ends as false below.
            objCreateFailure = ResultKt.createFailure(th);
        }
        Boolean fallback = Boolean.FALSE;
        // A failed check counts as false
        return objCreateFailure instanceof Result.Failure ? fallback : objCreateFailure;
    }
}
