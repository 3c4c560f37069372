package app.reader.ui

import app.api.dto.SourceCandidateDto

/** A source row's clicks: kind 0 switches to [candidate], kind 1 rechecks it by its source id. */
class CandidateClickAction(private val onClick: r2.c_2, private val candidate: SourceCandidateDto, private val kind: Int) : r2.a_2 {
    override fun b(): Any? = onClick.k(if (kind == 0) candidate else candidate.sourceId)
}
