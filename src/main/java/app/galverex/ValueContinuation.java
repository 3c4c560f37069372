/*
 * Keeps the state of BookRepository.syncBookMeta while it is suspended; the only saved local is
 * the repository. On resume it stores the result, sets the sign bit of label and calls
 * syncBookMeta again with this object.
 */
package app.galverex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {

    public BookRepository L$0;
    public Object result;
    public int label;
    public final BookRepository this$0;

    public ValueContinuation(BookRepository helper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = helper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookRepository.syncBookMeta(this.this$0, this);
    }
}
