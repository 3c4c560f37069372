/*
 * Stores the state of BookRepository.replaceReadPlan across a suspension: a repository and a
 * string, plus the result and the label. Resuming records the result, sets the sign bit of label
 * and re-enters replaceReadPlan with two nulls and this object.
 */
package app.galverex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TitleContinuation extends ContinuationImpl {

    public BookRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final BookRepository this$0;

    public TitleContinuation(BookRepository helper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = helper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookRepository.replaceReadPlan(this.this$0, null, null, this);
    }
}
