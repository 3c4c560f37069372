/*
 * Draws one row of a candidate-source list for the index it receives. The row can be clicked to
 * select the candidate unless a switch is running or the candidate is already current. Inside it
 * are a title, a URL-and-author subtitle, an optional recheck status line and a chip line,
 * followed by a latency label. Every display decision comes from the CandidateUi at that index,
 * its SourceCandidateDto and the sourceSwitching flag of ReaderUiState. Clicks are delegated to
 * CandidateClickAction instances that wrap onSelectSource or onRecheck.
 */
package app.reader.ui;

import J.S2_2;

import java.util.List;

import app.api.dto.SourceCandidateDto;

public final class SourceItemContent extends s2.l_2 implements r2.g_2 {
    /**
     * Elements are read back as CandidateUi by index, so the list must hold only that type or the
     * cast in f throws ClassCastException.
     */
    public final List items;
    public final ReaderUiState state;
    public final r2.c_2 onSelectSource;
    public final r2.c_2 onRecheck;

    public SourceItemContent(List items, ReaderUiState state, r2.c_2 onSelectSource, r2.c_2 onRecheck) {
        super(4);
        this.items = items;
        this.state = state;
        this.onSelectSource = onSelectSource;
        this.onRecheck = onRecheck;
    }

    @Override
    public final Object f(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        u.c_2 itemScope = (u.c_2) scope;
        int index = ((Number) indexArg).intValue();
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // dirty starts from changed; when the bits with values 2 and 4 (mask 6) are both clear, it
        // also gains 4 or 2 depending on composer.f(itemScope).
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip when neither the scope nor the index changed and the composer allows skipping
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            CandidateUi candidateUi = (CandidateUi) items.get(index);
            composer.U(1041270472);
            SourceCandidateDto candidate = candidateUi.candidate;
            Y.n_2 modifier = Y.n_2.a;
            Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            // The row can be clicked only while no switch is in progress and the candidate is not
            // the current one; for example, sourceSwitching false with current true gives false.
            boolean enabled = !state.sourceSwitching && !candidate.current;
            composer.U(1141971432);
            r2.c_2 onSelect = onSelectSource;
            boolean selectChanged = composer.f(onSelect) | composer.f(candidate);
            Object remembered = composer.K();
            M.U_2 empty = M.l_2.a;
            // The select action is rebuilt when composer.f reports true for onSelectSource or for
            // the candidate, or when composer.K() yields the M.l_2.a marker. The checks are joined
            // with |, so both calls always run.
            if (selectChanged || remembered == empty) {
                remembered = new CandidateClickAction(onSelect, candidate, 0);
                composer.e0(remembered);
            }
            r2.a_2 onClick = (r2.a_2) remembered;
            composer.p(false);
            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.f(fillWidth, enabled, null, onClick, 6), 0.0F, 10, 1);
            Y.h_2 centerVertically = Y.b_2.o;
            t.T_2 rowPolicy = t.S_2.a(t.m_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            M.l0_2 rowLocals = composer.m();
            Y.q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
            w0.j_2.d.getClass();
            w0.n_2 factory = w0.i_2.b;
            composer.Y();
            // composer.O chooses between composer.l(factory) and composer.h0(); the inner column
            // repeats the same two-way step below.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            M.d_2.X(composer, rowPolicy, setMeasurePolicy);
            w0.h_2 setLocals = w0.i_2.d;
            M.d_2.X(composer, rowLocals, setLocals);
            w0.h_2 setHash = w0.i_2.f;
            if (composer.O || !s2.k_2.a(composer.K(), rowHash)) {
                A1.d_2.r(rowHash, composer, rowHash, setHash);
            }
            w0.h_2 setModifier = w0.i_2.c;
            M.d_2.X(composer, rowMaterialized, setModifier);
            Y.q_2 columnModifier = t.U_2.a();
            t.w_2 columnPolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer, 0);
            int columnHash = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
            composer.Y();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            M.d_2.X(composer, columnPolicy, setMeasurePolicy);
            M.d_2.X(composer, columnLocals, setLocals);
            if (composer.O || !s2.k_2.a(composer.K(), columnHash)) {
                A1.d_2.r(columnHash, composer, columnHash, setHash);
            }
            M.d_2.X(composer, columnMaterialized, setModifier);
            String title = candidate.title;
            // When A2.o_2.i0 holds for the title, the source name is shown instead. The current
            // candidate then gets the （当前源） suffix appended to whichever text was chosen.
            if (A2.o_2.i0(title)) {
                title = candidate.sourceName;
            }
            S2_2.b(candidate.current ? title + "（当前源）" : title, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, J.B0_2.l(composer).k, composer, 0, 3120, 55294);
            String author = candidate.author;
            // An author for which A2.o_2.i0 holds becomes null, which leaves suffix empty so the
            // subtitle is just bookUrl. Any other author adds " · " and the author after the URL.
            if (A2.o_2.i0(author)) {
                author = null;
            }
            String authorSuffix;
            if (author != null) {
                authorSuffix = " · ".concat(author);
            } else {
                authorSuffix = null;
            }
            String suffix = authorSuffix == null ? "" : authorSuffix;
            String subtitle = A1.d_2.n(new StringBuilder(), candidate.bookUrl, suffix);
            F0.J_2 bodyStyle = J.B0_2.l(composer).l;
            S2_2.b(subtitle, null, J.B0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    bodyStyle, composer, 0, 3120, 55290);
            boolean checking = candidateUi.rechecking;
            Integer localChapters = candidateUi.localChapters;
            String warning = candidate.warning;
            // The recheck prompt appears only when there is no on-device chapter count, the
            // candidate is unverified, A2.o_2.i0 holds for the warning and no recheck is running.
            // A candidate with localChapters = 0 therefore never gets the prompt.
            boolean needRecheck = localChapters == null && !candidate.verified && A2.o_2.i0(warning) && !checking;
            // Chips are collected in a fixed order: measured or catalogue count, current-chapter
            // words, latest chapter, behind, low confidence, and then localWarning and warning
            // last.
            g2.b_2 chips = new g2.b_2(10);
            boolean antiPiracy = candidateUi.localAntiPiracy;
            boolean lowConfidence = candidate.lowConfidence;
            boolean behind = candidate.behind;
            // The anti-piracy flag replaces every count, latest-chapter, behind and low-confidence
            // chip with a single notice; the two warning chips below are still added in both
            // cases.
            if (antiPiracy) {
                chips.add("防盗版假章节（非真实正文）");
            } else {
                // A measured count of 0 adds no chip. Because chapterCount is used only when
                // localChapters is null, a measured 0 also hides the catalogue count.
                if (localChapters != null && localChapters.intValue() > 0) {
                    chips.add("端侧实测 " + localChapters + " 章");
                }
                if (localChapters == null) {
                    int chapterCount = candidate.chapterCount;
                    if (chapterCount > 0) {
                        chips.add("目录 " + chapterCount + " 章");
                    }
                }
                int words = candidate.currentChapterWords;
                if (words > 0) {
                    chips.add("本章约 " + words + " 字");
                }
                String last = candidate.lastChapter;
                if (!A2.o_2.i0(last)) {
                    chips.add("最新：".concat(last));
                }
                if (behind) {
                    chips.add("目录疑似落后");
                }
                if (lowConfidence) {
                    chips.add("匹配度低");
                }
            }
            String localWarning = candidateUi.localWarning;
            if (localWarning != null) {
                chips.add(localWarning);
            }
            if (!A2.o_2.i0(warning)) {
                chips.add(warning);
            }
            g2.b_2 chipList = c3.l_2.g(chips);
            // At most one status line is drawn, and the rechecking text wins over the recheck
            // prompt. The third branch draws nothing but still calls U and p(false), so each
            // branch keeps the same pairing.
            if (checking) {
                composer.U(1591673249);
                F0.J_2 labelStyle = J.B0_2.l(composer).o;
                S2_2.b("复核中…", null, J.B0_2.k(composer).a, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 2, 0, null, labelStyle, composer, 6, 3120, 55290);
                composer.p(false);
            } else if (needRecheck) {
                composer.U(1592132762);
                F0.J_2 labelStyle = J.B0_2.l(composer).o;
                long primaryColor = J.B0_2.k(composer).a;
                composer.U(-1334100470);
                r2.c_2 recheck = onRecheck;
                // As with selection, the recheck action is rebuilt on a reported change of
                // onRecheck or the candidate, or on the marker value. It is built with kind 1,
                // where selection uses kind 0.
                boolean recheckChanged = composer.f(recheck) | composer.f(candidate);
                Object rememberedRecheck = composer.K();
                if (recheckChanged || rememberedRecheck == empty) {
                    rememberedRecheck = new CandidateClickAction(recheck, candidate, 1);
                    composer.e0(rememberedRecheck);
                }
                r2.a_2 onRecheckClick = (r2.a_2) rememberedRecheck;
                composer.p(false);
                S2_2.b("⟳ 待复核 · 点击复核",
                        androidx.compose.foundation.a_2.f(modifier, false, null, onRecheckClick, 7), primaryColor, 0L,
                        null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, labelStyle, composer, 6, 3120,
                        55288);
                composer.p(false);
            } else {
                composer.U(1592648819);
                composer.p(false);
            }
            composer.U(-1334095612);
            // With no chips, the whole line is left out.
            if (!chipList.isEmpty()) {
                String chipText = f2.l_2.e0(chipList, " · ", null, null, null, 62);
                F0.J_2 chipStyle = J.B0_2.l(composer).o;
                long chipColor;
                // The chip line uses colour s only when none of these apply: behind,
                // lowConfidence, a warning for which A2.o_2.i0 is false, antiPiracy or
                // localWarning. Any one of them switches the whole line to colour w.
                if (!behind && !lowConfidence && A2.o_2.i0(warning) && !antiPiracy && localWarning == null) {
                    composer.U(1593305337);
                    chipColor = J.B0_2.k(composer).s;
                    composer.p(false);
                } else {
                    composer.U(1593188932);
                    chipColor = J.B0_2.k(composer).w;
                    composer.p(false);
                }
                S2_2.b(chipText, androidx.compose.foundation.layout.a_2.j(modifier, 0.0F, 2, 0.0F, 0.0F, 13), chipColor,
                        0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, chipStyle, composer, 48, 3120,
                        55288);
            }
            composer.p(false);
            composer.p(true);
            Long latency = candidateUi.latencyMs;
            // A null latency shows the measuring text and a negative one the unreachable text.
            // Anything else is shown in milliseconds; for example, 350 gives "350 ms".
            String latencyText = latency == null ? "测速中" : latency.longValue() < 0L ? "不可达" : latency + " ms";
            F0.J_2 latencyStyle = J.B0_2.l(composer).o;
            long latencyColor;
            // Colour bands: 0 to 799 ms and 800 to 1999 ms use the two fixed colours, 2000 ms or
            // more uses theme colour w, and null or negative values use theme colour s. For
            // example, 1500 falls in the second band.
            if (latency != null && latency >= 0L) {
                if (latency < 800L) {
                    composer.U(-943200383);
                    composer.p(false);
                    // green: fast
                    latencyColor = f0.K_2.d(4281236786L);
                } else if (latency < 2000L) {
                    composer.U(-943197983);
                    composer.p(false);
                    // amber: slow
                    latencyColor = f0.K_2.d(4288572672L);
                } else {
                    composer.U(-943195307);
                    latencyColor = J.B0_2.k(composer).w;
                    composer.p(false);
                }
            } else {
                composer.U(-943202720);
                latencyColor = J.B0_2.k(composer).s;
                composer.p(false);
            }
            S2_2.b(latencyText, null, latencyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    latencyStyle, composer, 0, 0, 65530);
            composer.p(true);
            composer.p(false);
        }
        return e2.z_2.a;
    }
}
