package app.reader.ui

import app.api.dto.CandidateVerdict
import app.api.dto.SourceCandidateDto
import app.api.dto.SourceValidationPlanDto
import app.galverex.BookRepository
import app.galverex.LocalSearchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// What SafeCaller is built from; the reader binds each to its own job (see ReaderViewModel).
/** A candidate's latency measured from the phone (HEAD, then a ranged GET of its book address). */
typealias LoadSourceUseCase = suspend (String) -> Long?
/** The server's check of a candidate against the current chapter (validate-one). */
typealias RefreshSourceUseCase = suspend (SourceCandidateDto) -> SourceCandidateDto
/** The phone's own check of a candidate's source over the server's plan; null when it cannot judge. */
typealias ValidateSourceUseCase = suspend (SourceCandidateDto) -> CandidateVerdict?
/** The measured latencies reported to the server (report-speed). */
typealias SaveSourceUseCase = suspend (List<Any?>) -> Unit

/**
 * Checks [candidates] from the phone (CandidateSyncLauncher): the validation pass always, the
 * latency pass too when [retryEnabled]; returns when both have finished.
 */
@Suppress("UNCHECKED_CAST")
suspend fun updateCandidates(retryEnabled: Boolean, safeCaller: SafeCaller, candidates: List<CandidateUi>, update: (String, (CandidateUi) -> CandidateUi) -> Unit) =
    coroutineScope(CandidateSyncLauncher(retryEnabled, safeCaller, candidates, update, null) as suspend CoroutineScope.() -> Unit)

/** The validation pass: one QueryJob for each candidate that still needs checking (CandidateRecheckCoroutine). */
@Suppress("UNCHECKED_CAST")
suspend fun collectWords(source: SafeCaller, candidates: List<CandidateUi>, update: (String, (CandidateUi) -> CandidateUi) -> Unit) =
    coroutineScope(CandidateRecheckCoroutine(source, null, candidates, update) as suspend CoroutineScope.() -> Unit)

/** The latency pass: every candidate measured, the results reported (ParallelTaskRunner). */
suspend fun scanWords(source: SafeCaller, candidates: List<CandidateUi>, update: (String, (CandidateUi) -> CandidateUi) -> Unit) =
    coroutineScope { ParallelTaskRunner(source, candidates, update).run(this) }

/**
 * The plan's source read from the phone: its table of contents and two sample chapters scraped by
 * the plan's rules (LocalSearchCoroutine), on IO.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BookRepository.saveFetchedChapter(plan: SourceValidationPlanDto): CandidateVerdict? =
    withContext(Dispatchers.IO, LocalSearchCoroutine(plan, this, null) as suspend CoroutineScope.() -> CandidateVerdict?)
