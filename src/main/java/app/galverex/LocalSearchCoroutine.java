/*
 * Probes a book source described by a validation plan. It fetches the table-of-contents page,
 * parses the chapter list with the plan's rules, then fetches and extracts at most two sample
 * chapters. It returns a CandidateVerdict holding the chapter count, the lengths of samples that
 * had text, whether the analyzer flagged any sample, and the first flag reason. It returns null
 * when the plan is unavailable, a rule is blank, no chapters parse, no sample yields text, or a
 * non-cancellation exception occurs. Each blocking fetch is bracketed by cancellation checks.
 */
package app.galverex;

import app.api.dto.CandidateVerdict;
import app.api.dto.SourceValidationPlanDto;
import app.search.ChapterEntry;
import app.search.ContentAnalyzer;
import app.search.ContentCheckResult;
import app.search.ScrapeRules;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

public final class LocalSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SourceValidationPlanDto request;
    public final BookRepository repository;

    public LocalSearchCoroutine(SourceValidationPlanDto request, BookRepository searcher, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.repository = searcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Runs a fresh copy bound to the caller's continuation, started with Unit as its resume
        // value.
        return ((LocalSearchCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        BookRepository bookRepository = this.repository;
        // Copies the plan and the repository, so each invocation gets its own instance.
        return new LocalSearchCoroutine(this.request, bookRepository, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        BookRepository bookRepository = this.repository;
        // A failure result passed in is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        SourceValidationPlanDto plan = this.request;
        boolean enabled = plan.available;
        Map headers = plan.headers;
        CandidateVerdict verdict = null;
        // Needs both the available flag and a non-blank chapter list rule; otherwise the method
        // falls through to return null.
        if (enabled && !StringsKt.isBlank(plan.chapterListRule)) {
            String contentRule = plan.contentRule;
            if (!StringsKt.isBlank(contentRule)) {
                try {
                    CoroutineContext context = getContext();
                    // Throws CancellationException when the job has been cancelled. The checks
                    // before and after each fetch stop a cancelled probe from parsing pages or
                    // starting new fetches.
                    JobKt.ensureActive(context);
                    String tocHtml = BookRepository.fetchHtml(bookRepository, plan.bookUrl, headers);
                    JobKt.ensureActive(context);
                    Set ruleSet = ScrapeRules.extractKeys;
                    List chapters = ScrapeRules.parseChapterList(plan.kind, plan.chapterListRule, plan.chapterNameRule, plan.chapterUrlRule, tocHtml, plan.bookUrl);
                    // An empty chapter list ends the probe with null, before any chapter page is
                    // fetched.
                    if (chapters.isEmpty()) {
                        return null;
                    }
                    // sample the first chapter and the one in the middle
                    Integer[] sampleIndices = new Integer[2];
                    boolean flagged = false;
                    sampleIndices[0] = new Integer(0);
                    // With 10 chapters the samples are indices 0 and 5. With 1 chapter both
                    // indices are 0.
                    int middle = chapters.size() / 2;
                    sampleIndices[1] = new Integer(middle);
                    // The LinkedHashSet keeps the order and drops the duplicate 0 for a
                    // one-chapter list, so that chapter is fetched only once.
                    LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(2));
                    ArraysKt.toCollection(sampleIndices, set);
                    ArrayList inRange = new ArrayList<>();
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int intValue = ((Number) next).intValue();
                        // Indices outside 0 to size minus 1 are dropped.
                        if (intValue >= 0 && intValue < chapters.size()) {
                            inRange.add(next);
                        }
                    }
                    List sampled = CollectionsKt.take(inRange, 2);
                    ArrayList lengths = new ArrayList<>();
                    ArrayList messages = new ArrayList<>();
                    for (Number number : (List<Number>) sampled) {
                        int intValue = number.intValue();
                        JobKt.ensureActive(context);
                        // The plan's headers are sent with every chapter fetch, as they were with
                        // the table-of-contents fetch.
                        String chapterHtml = BookRepository.fetchHtml(bookRepository, ((ChapterEntry) chapters.get(intValue)).url, headers);
                        JobKt.ensureActive(context);
                        Set contentRuleSet = ScrapeRules.extractKeys;
                        String content = ScrapeRules.extractContent(plan.kind, contentRule, chapterHtml);
                        // When extraction returns null, the sample is skipped entirely: no length
                        // is recorded and no analysis is run.
                        if (content == null) {
                            continue;
                        }
                        Pattern pattern = Pattern.compile("\\s");
                        // All whitespace is removed before counting; "a b\n c" counts as 3.
                        String stripped = pattern.matcher(content).replaceAll("");
                        int length = stripped.length();
                        // Text that is only whitespace adds no length but is still analyzed below.
                        if (length > 0) {
                            lengths.add(new Integer(length));
                        }
                        // The analyzer gets the original content, not the stripped text.
                        ContentCheckResult check = ContentAnalyzer.analyze(content);
                        if (check.hit) {
                            // Only the first reason is kept, but any later hit still sets flagged.
                            if (messages.isEmpty()) {
                                messages.add(check.reason);
                            }
                            flagged = true;
                        }
                    }
                    // With no usable lengths the result is null, even if a sample was flagged.
                    if (lengths.isEmpty()) {
                        return null;
                    }
                    // The separator is never used in practice, because messages holds at most one
                    // reason. A limit of -1 means the reasons are never truncated.
                    verdict = new CandidateVerdict(chapters.size(), lengths, flagged, CollectionsKt.joinToString(messages, "\uff1b", "", "", -1, "...", null));
                } catch (CancellationException e) {
                    // Cancellation is rethrown so the general catch below does not swallow it.
                    throw e;
                } catch (Exception e) {
                    // a failed probe yields no verdict
                }
                // Still null when an exception was caught above.
                return verdict;
            }
        }
        return null;
    }
}
