/*
 * Saves the state of SourceRepository.searchInSource while it is suspended: the repository and a
 * BookSearchHit. On resume it records the result, sets the sign bit of label and calls
 * searchInSource again with two nulls and this object.
 */
package app.galverex;

import app.search.BookSearchHit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HitContinuation extends ContinuationImpl {

    public SourceRepository L$0;
    public BookSearchHit L$1;
    public Object result;
    public int label;
    public final SourceRepository this$0;

    public HitContinuation(SourceRepository helper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = helper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchInSource(null, null, this);
    }
}
