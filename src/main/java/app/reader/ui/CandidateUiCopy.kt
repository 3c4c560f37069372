package app.reader.ui

/** Kotlin callers change a candidate's check results by name (Java uses copy$default). */
fun CandidateUi.copy(candidate: app.api.dto.SourceCandidateDto = this.candidate, latency: Long? = latencyMs, rechecking: Boolean = this.rechecking) =
    CandidateUi(candidate, latency, localChapters, localAntiPiracy, localWarning, rechecking)

/** The phone's own check of the candidate's source: its chapter count, anti-piracy flag and warning (none when blank). */
fun CandidateUi.copy(verdict: app.api.dto.CandidateVerdict) =
    CandidateUi(candidate, latencyMs, verdict.chapterCount, verdict.antiPiracy, verdict.warning.ifBlank { null }, rechecking)

/** A check that failed: its message shown as the candidate's warning. */
fun CandidateUi.copy(error: String?) = CandidateUi(candidate, latencyMs, localChapters, localAntiPiracy, error, rechecking)
