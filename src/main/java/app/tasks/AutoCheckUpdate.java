/*
 * A coroutine body that starts an update check on its own. When run, it reads the view model's
 * current UI state and launches UpdateCheckTask in the view model's scope, but only if the step is
 * Idle and the error text is blank. invoke builds a fresh instance through create and runs it with
 * Unit.
 */
package app.tasks;

import G2.b0_2;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AutoCheckUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateViewModel viewModel;

    public AutoCheckUpdate(UpdateViewModel updateViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = updateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoCheckUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoCheckUpdate(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one, so the state check below
        // never runs after a failed resume.
        ResultKt.throwOnFailure(obj);
        UpdateViewModel updateViewModel = viewModel;
        b0_2 mutableState = updateViewModel.uiState;
        // Start a check only while idle and without a pending error.
        if (((UpdateUiState) mutableState.getValue()).step == UpdateStep.Idle && StringsKt.isBlank(((UpdateUiState) mutableState.getValue()).error)) {
            // The task is launched in the view model's scope, not awaited, so this body returns at
            // once. The check then lives as long as the view model rather than this coroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(updateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckTask(updateViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
