/*
 * Holds the saved locals of BookRepository.getChapterList while it is suspended: a repository, a
 * list, a long, the resume result and the state label. On resume it stores the result, sets the
 * sign bit of label and calls getChapterList again with a null argument and this object.
 */
package app.galverex;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterListContinuation extends ContinuationImpl {

    public BookRepository L$0;
    public List L$1;
    public long J$0;
    public Object result;
    public int label;
    public final BookRepository this$0;

    public ChapterListContinuation(BookRepository helper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = helper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookRepository.getChapterList(this.this$0, null, this);
    }
}
