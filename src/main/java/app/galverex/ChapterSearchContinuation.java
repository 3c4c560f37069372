/*
 * Carries the state of BookRepository.searchChapter across a suspension: two object slots, a
 * BookDto, a long and an int, together with the result and the label. Resuming stores the result,
 * sets the sign bit of label and re-enters searchChapter with a null argument and this object.
 */
package app.galverex;

import app.api.dto.BookDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterSearchContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public BookDto L$2;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final BookRepository this$0;

    public ChapterSearchContinuation(BookRepository helper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = helper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookRepository.searchChapter(this.this$0, null, this);
    }
}
