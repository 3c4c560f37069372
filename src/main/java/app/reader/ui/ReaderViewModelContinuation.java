/*
 * Continuation for ReaderViewModel.loadChapter, built on k2.c_2 with the completion it is given.
 * The public fields give loadChapter a place to keep its values between calls. n saves the result,
 * sets bit 31 of continuationState, and calls loadChapter again with zero, null and false
 * arguments plus this object as the last argument.
 */
package app.reader.ui;

import java.util.List;
import app.reader.settings.ReaderSettings;

public final class ReaderViewModelContinuation extends k2.c_2 {
    public ReaderViewModel currentViewModel;
    public String bookTitle;
    public String sourceId;
    public ReaderSettings settings;
    public List pages;
    public int chapterIndex;
    public int pageIndex;
    public int flags;
    public boolean loading;
    public Object result;
    public int continuationState;
    public final ReaderViewModel viewModel;

    public ReaderViewModelContinuation(ReaderViewModel viewModel, k2.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return ReaderViewModel.loadChapter(this.viewModel, 0, null, null, 0, 0, false, this);
    }
}
