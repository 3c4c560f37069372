package app.reader.ui

/** Kotlin callers change a candidate's check results by name (Java uses copy$default). */
fun CandidateUi.copy(candidate: app.api.dto.SourceCandidateDto = this.candidate, latency: Long? = latencyMs, rechecking: Boolean = this.rechecking) =
    CandidateUi(candidate, latency, localChapters, localAntiPiracy, localWarning, rechecking)
