/*
 * Continuation for ReaderViewModel.handleLoadError: when resumed, it stores the result, sets the
 * sign bit of label while keeping its low bits, and calls handleLoadError again with itself.
 */
package app.reader.ui;

public final class RetryContinuation extends k2.c_2 {
    public ReaderViewModel savedViewModel;
    public Object savedArg;
    public Object savedState;
    public int label;
    public Object result;
    public final ReaderViewModel viewModel;

    public RetryContinuation(ReaderViewModel readerViewModel, k2.c_2 continuation) {
        super(continuation);
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleLoadError(null, this);
    }
}
