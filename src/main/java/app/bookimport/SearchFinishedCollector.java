/*
 * A suspend block that reads the current SearchUiState from the captured a0_2 once and calls
 * onFinished when its sessionExpired flag is set. invoke makes a fresh copy bound to the given
 * continuation through l and runs that copy's body directly, so the check is finished before
 * invoke returns.
 */
package app.bookimport;

import D2.CoroutineScope;
import M.a0_2;
import e2.ResultKt;
import e2.Unit;
import i2.Continuation;
import k2.SuspendLambda;
import r2.Function0;
import r2.Function2;

public final class SearchFinishedCollector extends SuspendLambda implements Function2 {
    public final a0_2 state;
    public final Function0 onFinished;

    public SearchFinishedCollector(Function0 function0, a0_2 mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.onFinished = function0;
        this.state = mutableStateHolder;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        SearchFinishedCollector searchFinishedCollector = (SearchFinishedCollector) l((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        searchFinishedCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        a0_2 mutableStateHolder = this.state;
        return new SearchFinishedCollector(this.onFinished, mutableStateHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure; when called from invoke the value is
        // always Unit.
        ResultKt.throwOnFailure(obj);
        a0_2 mutableStateHolder = this.state;
        if (((SearchUiState) mutableStateHolder.getValue()).sessionExpired) {
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
