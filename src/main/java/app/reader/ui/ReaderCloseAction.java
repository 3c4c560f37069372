/*
 * Supplies no-argument reader actions selected by kind. Kind 0 builds a ReaderCloseCoroutine and
 * passes it, with the view model's scope, to D2.G.r; kind 1 calls turnPage(true); kind 2 and every
 * other kind cancel pendingLoadJob, clear the field and set overlayState to null. Every branch
 * returns Unit.
 */
package app.reader.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReaderCloseAction implements Function0 {

    public final int kind;
    public final ReaderViewModel viewModel;

    public ReaderCloseAction(int kind, ReaderViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReaderViewModel vm = this.viewModel;
                D2.G.r(ViewModelKt.getViewModelScope(vm), null, null,
                        new ReaderCloseCoroutine(vm, null), 3);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.turnPage(true);
                return Unit.INSTANCE;
            case 2:
                ReaderViewModel vm2 = this.viewModel;
                Job job = vm2.pendingLoadJob;
                if (job != null) {
                    // The null check covers the case where no load is pending; cancel(null)
                    // cancels with the default cause.
                    job.cancel(null);
                }
                // Cleared right after cancel, so the field never keeps a job that has already been
                // cancelled.
                vm2.pendingLoadJob = null;
                // Runs whether or not a job was pending, so the overlay state always ends up null.
                vm2.overlayState.setValue(null);
                return Unit.INSTANCE;
            default:
                ReaderViewModel vm3 = this.viewModel;
                Job job2 = vm3.pendingLoadJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                vm3.pendingLoadJob = null;
                // Same steps as kind 2, so any kind other than 0 or 1 behaves like kind 2.
                vm3.overlayState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
