/*
 * Checks the server for a LibraryViewModel as a coroutine body and returns Boolean true when the
 * health call reports not ok or the session says authentication is required. invoke builds a fresh
 * instance through create and runs invokeSuspend on it. An exception from either API call yields
 * false.
 */
package app.bookimport;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final LibraryViewModel $owner;

    public ConnectivityCheck(LibraryViewModel bookshelfViewModel, Continuation continuation) {
        super(2, continuation);
        $owner = bookshelfViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((ConnectivityCheck) create(coroutineScope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, with the scope stored in L$0.
        ConnectivityCheck connectivityCheck = new ConnectivityCheck($owner, continuation);
        connectivityCheck.L$0 = obj;
        return connectivityCheck;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        LibraryViewModel bookshelfViewModel = $owner;
        Object objCreateFailure;
        try {
            // The || short-circuits: if health is not ok, getSession is never called and the
            // result is true; health ok with authRequired false gives false.
            objCreateFailure = !bookshelfViewModel.container.api.getHealth().ok
                    || bookshelfViewModel.container.api.getSession().authRequired;
        } catch (Throwable th) {
            objCreateFailure = ResultKt.createFailure(th);
        }
        Boolean fallback = Boolean.FALSE;
        // A failed check counts as false
        return objCreateFailure instanceof Result.Failure ? fallback : objCreateFailure;
    }
}
