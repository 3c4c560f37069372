/*
 * Coroutine body that starts the candidate sync work in the scope stored in L$0. It always
 * launches a WordCollector. Only when $retryEnabled is true does it also launch a WordScanner, and
 * both jobs get the same source, candidate list and block. create copies the captured values into
 * a new instance and sets L$0 before invokeSuspend reads it.
 */
package app.reader.ui;

import D2.G;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CandidateSyncLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final boolean $retryEnabled;
    public final SafeCaller $source;
    public final List $candidates;
    public final Function2 $block;

    /**
     * Unlike CandidateRecheckCoroutine, this constructor takes the continuation last, so callers
     * must follow this argument order.
     */
    public CandidateSyncLauncher(boolean $retryEnabled, SafeCaller $source, List $candidates, Function2 $block, Continuation $completion) {
        super(2, $completion);
        this.$retryEnabled = $retryEnabled;
        this.$source = $source;
        this.$candidates = $candidates;
        this.$block = $block;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        CandidateSyncLauncher candidateSyncLauncher = (CandidateSyncLauncher) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        candidateSyncLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override // k2.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CandidateSyncLauncher candidateSyncLauncher = new CandidateSyncLauncher(this.$retryEnabled, this.$source, this.$candidates, this.$block, continuation);
        candidateSyncLauncher.L$0 = obj;
        return candidateSyncLauncher;
    }

    @Override // k2.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope $this$launch = (CoroutineScope) this.L$0;
        G.r($this$launch, null, null, new WordCollector(this.$source, null, this.$candidates, this.$block), 3);
        // With $retryEnabled false only the WordCollector starts. Neither job is awaited before
        // Unit is returned.
        if (this.$retryEnabled) {
            G.r($this$launch, null, null, new WordScanner(this.$source, null, this.$candidates, this.$block), 3);
        }
        return Unit.INSTANCE;
    }
}
