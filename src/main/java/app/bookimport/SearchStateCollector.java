/*
 * Checks once whether the BookSearchUiState held by the captured a0_2 has sessionExpired set and,
 * if so, calls onFinished. invoke builds a fresh copy through create and runs it with Unit. The
 * state is read when the block runs, not when it is built, so the check sees whatever value the
 * holder has at that moment.
 */
package app.bookimport;

import kotlinx.coroutines.CoroutineScope;
import M.a0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final a0_2 state;
    public final Function0 onFinished;

    public SearchStateCollector(Function0 function0, a0_2 mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.onFinished = function0;
        this.state = mutableStateHolder;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy from create runs the body at once with Unit. It has no suspension point, so the
        // call returns only after the check is done.
        SearchStateCollector searchStateCollector = (SearchStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        searchStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        a0_2 mutableStateHolder = this.state;
        return new SearchStateCollector(this.onFinished, mutableStateHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        a0_2 mutableStateHolder = this.state;
        if (((BookSearchUiState) mutableStateHolder.getValue()).sessionExpired) {
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
