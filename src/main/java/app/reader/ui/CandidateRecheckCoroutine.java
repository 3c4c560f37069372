/*
 * Coroutine body that picks the candidates needing a recheck and launches one QueryJob for each
 * pick in the caller's scope. create copies the captured source, list and block into a fresh
 * instance and stores the scope in L$0. invokeSuspend reads that scope, so create must run first;
 * invoke does both. invokeSuspend returns once the jobs are launched and does not wait for them.
 */
package app.reader.ui;

import D2.G;
import app.api.dto.SourceCandidateDto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class CandidateRecheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List $candidates;
    public final SafeCaller $source;
    public final Function2 $block;

    public CandidateRecheckCoroutine(SafeCaller $source, Continuation continuation, List $candidates, Function2 $block) {
        super(2, continuation);
        this.$source = $source;
        this.$candidates = $candidates;
        this.$block = $block;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        CandidateRecheckCoroutine candidateRecheckCoroutine = (CandidateRecheckCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        candidateRecheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // k2.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CandidateRecheckCoroutine candidateRecheckCoroutine = new CandidateRecheckCoroutine(this.$source, continuation, this.$candidates, this.$block);
        candidateRecheckCoroutine.L$0 = obj;
        return candidateRecheckCoroutine;
    }

    @Override // k2.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // A single semaphore with four permits, none taken, is created for each run and handed to
        // every QueryJob of that run. Separate runs do not share permits.
        Semaphore limiter = SemaphoreKt.Semaphore(4, 0);
        ArrayList arrayList = new ArrayList();
        for (Object next : this.$candidates) {
            SourceCandidateDto sourceCandidateDto = ((CandidateUi) next).candidate;
            // A candidate qualifies if appValidation is set, or if it is unverified and A2.o_2.i0
            // accepts its warning. For example, a verified candidate with appValidation false is
            // skipped whatever its warning says.
            if (sourceCandidateDto.appValidation || (!sourceCandidateDto.verified && A2.o_2.i0(sourceCandidateDto.warning))) {
                arrayList.add(next);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            G.r(coroutineScope, null, null, new QueryJob(limiter, this.$source, (CandidateUi) it.next(), null, this.$block), 3);
        }
        return Unit.INSTANCE;
    }
}
