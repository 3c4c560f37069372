package app.bookimport

import app.reader.ui.CandidateUi

/** A candidate row's check status by kind: 5 marks a recheck as running. */
class CandidateStatusUpdate(private val kind: Int) : (CandidateUi) -> CandidateUi {
    override fun invoke(candidate: CandidateUi): CandidateUi =
        CandidateUi.`copy$default`(candidate, null, null, null, false, null, kind == 5, 31)
}
