package app.bookimport;

import D2.CoroutineScope;
import M.a0_2;
import e2.ResultKt;
import e2.Unit;
import i2.Continuation;
import k2.SuspendLambda;
import r2.Function0;
import r2.Function2;

/**
 * Same flow as SearchFinishedCollector, except the state holder must hold a BookSearchUiState. Any
 * other value type throws ClassCastException on the read.
 */
public final class SearchStateCollector extends SuspendLambda implements Function2 {
    public final a0_2 state;
    public final Function0 onFinished;

    public SearchStateCollector(Function0 function0, a0_2 mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.onFinished = function0;
        this.state = mutableStateHolder;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy from l runs the body at once with Unit. It has no suspension point, so the
        // call returns only after the check is done.
        SearchStateCollector searchStateCollector = (SearchStateCollector) l((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        searchStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        a0_2 mutableStateHolder = this.state;
        return new SearchStateCollector(this.onFinished, mutableStateHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        a0_2 mutableStateHolder = this.state;
        // onFinished fires only when the value read here has sessionExpired set. A value that
        // changes after this read is not seen by this run.
        if (((BookSearchUiState) mutableStateHolder.getValue()).sessionExpired) {
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
