/*
 * Calls onRefresh only when the ReaderUiState held by stateFlow has sessionExpired set; otherwise
 * it does nothing. It finishes without suspending and returns Unit.
 */
package app.reader.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RefreshIfEnabledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 onRefresh;
    // Its value is cast to ReaderUiState when the body runs, so it must hold one, or the cast
    // throws ClassCastException.
    public final M.a0_2 stateFlow;

    public RefreshIfEnabledCoroutine(Function0 onRefresh, M.a0_2 stateFlow,
                                     Continuation continuation) {
        super(2, continuation);
        this.onRefresh = onRefresh;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshIfEnabledCoroutine coroutine =
                (RefreshIfEnabledCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is ignored and Unit returned; invokeSuspend only ever returns
        // Unit anyway.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshIfEnabledCoroutine(this.onRefresh, this.stateFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is read when the body runs, not when the coroutine is created, so it reflects
        // the state at that moment.
        if (((ReaderUiState) this.stateFlow.getValue()).sessionExpired) {
            this.onRefresh.invoke();
        }
        return Unit.INSTANCE;
    }
}
