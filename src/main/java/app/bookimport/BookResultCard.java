/*
 * Emits the body of one book search candidate's card inside a column: the title, an optional
 * author line, an optional preview taken from synopsis or description, an optional tag line built
 * from the candidate's fields, and a full-width row holding a B0_2.j element driven by onClick and
 * enabled. The four constructor values are kept as final fields and read each time h runs;
 * highlighted only reaches the BookResultCardContent placed inside that element. Each node opened
 * by composerFinal.Y() is closed by a later composerFinal.p(true), so the column and row openings
 * must stay matched with the two closing calls at the end.
 */
package app.bookimport;

import J.B0_2;
import J.S2_2;
import J.Z2_2;
import J.a3_2;
import app.api.dto.BookSearchCandidateDto;

/**
 * 搜索结果卡片的内容：书名、作者、简介、标签以及底部的按钮行。
 */
public final class BookResultCard implements r2.f_2 {
    public final BookSearchCandidateDto book;
    public final r2.a_2 onClick;
    /**
     * Forwarded as the third argument of B0_2.j beside onClick; it has no effect on the text lines
     * above the row.
     */
    public final boolean enabled;
    /**
     * Passed only to BookResultCardContent; it does not change any text or color chosen in h.
     */
    public final boolean highlighted;

    public BookResultCard(
            BookSearchCandidateDto book,
            r2.a_2 onClick,
            boolean enabled,
            boolean highlighted) {
        this.book = book;
        this.onClick = onClick;
        this.enabled = enabled;
        this.highlighted = highlighted;
    }

    /**
     * Receives the card receiver, the composer and an int of flags as untyped Objects and casts
     * them, so a receiver or composer of another type throws ClassCastException; the result is
     * always e2.z_2.a.
     */
    @Override
    public final Object h(Object innerObj, Object composerObj, Object localIntObj) {
        t.x_2 receiver = (t.x_2) innerObj;
        M.p_2 composerFinal = (M.p_2) composerObj;
        int localInt = ((Number) localIntObj).intValue();
        s2.k_2.f(receiver, "$this$Card");
        // When the flag bits masked with 0x11 equal 16 and composerFinal.B() is true, only
        // composerFinal.P() runs and nothing below is emitted; any other combination builds the
        // whole card.
        if ((localInt & 0x11) == 16 && composerFinal.B()) {
            composerFinal.P();
        } else {
            Y.n_2 fillMaxWidth = Y.n_2.a;
            Y.q_2 modifier = androidx.compose.foundation.layout.a_2.g(fillMaxWidth, 14);
            // Policy, key hash, local map and modifier are all gathered before composerFinal.Y(),
            // and the same constructor and setter values are reused for the row further down.
            t.w_2 measurePolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composerFinal, 0);
            int compositeKeyHash = composerFinal.P;
            M.l0_2 currentCompositionLocalMap = composerFinal.m();
            Y.q_2 materializedModifier = Y.a_2.d(composerFinal, modifier);
            w0.j_2.d.getClass();
            w0.n_2 constructor = w0.i_2.b;
            composerFinal.Y();
            // composerFinal.O chooses l(constructor) over h0(); the row repeats exactly this
            // choice, so both places must change together.
            if (composerFinal.O) {
                composerFinal.l(constructor);
            } else {
                composerFinal.h0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            M.d_2.X(composerFinal, measurePolicy, setMeasurePolicy);
            w0.h_2 setCurrentCompositionLocalMap = w0.i_2.d;
            M.d_2.X(composerFinal, currentCompositionLocalMap, setCurrentCompositionLocalMap);
            w0.h_2 setCompositeKeyHash = w0.i_2.f;
            // The key hash is written when O is true or when composerFinal.K() differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composerFinal.O || !s2.k_2.a(composerFinal.K(), compositeKeyHash)) {
                A1.d_2.r(compositeKeyHash, composerFinal, compositeKeyHash, setCompositeKeyHash);
            }
            w0.h_2 setModifier = w0.i_2.c;
            M.d_2.X(composerFinal, materializedModifier, setModifier);
            String title = book.title;
            // When A2.o_2.i0(title) is true the literal 未命名 is shown instead of book.title.
            String displayTitle = A2.o_2.i0(title) ? "未命名" : title;
            F0.J_2 titleStyle = ((Z2_2) composerFinal.k(a3_2.a)).h;
            S2_2.b(displayTitle, null, 0L, 0L, null, K0.x_2.k, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, titleStyle, composerFinal, 196608, 3120, 55262);
            // This U call is closed by the p(false) after the if, whether or not the author branch
            // runs; keep that pairing if the condition changes.
            composerFinal.U(-302339187);
            if (!A2.o_2.i0(book.author)) {
                F0.J_2 authorStyle = ((Z2_2) composerFinal.k(a3_2.a)).l;
                long secondaryTextColor = ((J.P_2) composerFinal.k(J.S_2.a)).s;
                Y.q_2 authorModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 0.0F, 2,
                        0.0F, 0.0F, 13);
                S2_2.b(book.author, authorModifier, secondaryTextColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        authorStyle, composerFinal, 48, 0, 65528);
            }
            composerFinal.p(false);

            composerFinal.U(-302328063);
            String synopsis = book.synopsis;
            boolean synopsisBlank = A2.o_2.i0(synopsis);
            String description = book.description;
            // The preview is skipped only when i0 is true for both synopsis and description;
            // otherwise synopsis is used unless i0(synopsis) holds, in which case description is
            // used.
            if (!(synopsisBlank && A2.o_2.i0(description))) {
                String preview = A2.o_2.i0(synopsis) ? description : synopsis;
                F0.J_2 synopsisStyle = ((Z2_2) composerFinal.k(a3_2.a)).l;
                Y.q_2 synopsisModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 0.0F, 8,
                        0.0F, 0.0F, 13);
                S2_2.b(preview, synopsisModifier, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                        synopsisStyle, composerFinal, 48, 3120, 55292);
            }
            composerFinal.p(false);

            String sourceLabel = book.sourceName;
            // sourceKey is the fallback label when i0(sourceName) is true; if i0 also holds for
            // the key, no 来源 tag is added.
            if (A2.o_2.i0(sourceLabel)) {
                sourceLabel = book.sourceKey;
            }

            // 标签：按候选书的各项属性挑选展示。
            g2.b_2 tags = new g2.b_2(10);
            if (!A2.o_2.i0(sourceLabel)) tags.add("来源：" + sourceLabel);
            if (book.chapterCount > 0) tags.add(book.chapterCount + " 章");
            if (book.firstChapterChars > 0) tags.add("首章约 " + book.firstChapterChars + " 字");
            // The threshold is inclusive: a matchScore of 0.9 adds 高匹配, while 0.89 adds nothing.
            if (book.matchScore >= 0.9) tags.add("高匹配");
            if (book.historyScore > 0) tags.add("历史导入效果好");
            if (book.contentAbnormal) tags.add("内容异常");
            // piracyImportable takes precedence, so a candidate with both piracy flags set shows
            // only 防盗版（可导入）.
            if (book.piracyImportable) tags.add("防盗版（可导入）");
            else if (book.suspectedPiracy) tags.add("疑似防盗版");
            if (book.suspectedTrial) tags.add("疑似试读");
            if (!A2.o_2.i0(book.verifyError)) tags.add("校验失败：" + book.verifyError);
            // tags is replaced by what c3.l_2.g returns, and that result is what the emptiness
            // check and join below read.
            tags = c3.l_2.g(tags);

            composerFinal.U(-302287994);
            if (!tags.isEmpty()) {
                // Tags are joined with " · ", so a source label 书源A and 120 chapters give 来源：书源A ·
                // 120 章.
                String line = f2.l_2.e0(tags, " · ", null, null, null, 62);
                F0.J_2 piracyStyle = ((Z2_2) composerFinal.k(a3_2.a)).o;
                long piracyColor;
                // Either abnormal content or a suspected trial switches the line to field w of the
                // J.S_2.a value instead of field s, which the author line also uses.
                if (book.contentAbnormal || book.suspectedTrial) {
                    composerFinal.U(-780760782);
                    piracyColor = ((J.P_2) composerFinal.k(J.S_2.a)).w;
                    composerFinal.p(false);
                } else {
                    composerFinal.U(-780676121);
                    piracyColor = ((J.P_2) composerFinal.k(J.S_2.a)).s;
                    composerFinal.p(false);
                }
                Y.q_2 piracyModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 0.0F, 8, 0.0F,
                        0.0F, 13);
                S2_2.b(line, piracyModifier, piracyColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, piracyStyle, composerFinal, 48, 0, 65528);
            }
            composerFinal.p(false);
            // The row opens a second node nested in the column, reusing constructor and the
            // setters captured for the column.
            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(fillMaxWidth,
                    1.0F), 0.0F, 8, 0.0F, 0.0F, 13);
            t.T_2 rowPolicy = t.S_2.a(t.m_2.b, Y.b_2.n, composerFinal, 6);
            int rowCompositeKey = composerFinal.P;
            M.l0_2 rowMap = composerFinal.m();
            Y.q_2 rowMaterialized = Y.a_2.d(composerFinal, rowModifier);
            composerFinal.Y();
            if (composerFinal.O) {
                composerFinal.l(constructor);
            } else {
                composerFinal.h0();
            }
            M.d_2.X(composerFinal, rowPolicy, setMeasurePolicy);
            M.d_2.X(composerFinal, rowMap, setCurrentCompositionLocalMap);
            if (composerFinal.O || !s2.k_2.a(composerFinal.K(), rowCompositeKey)) {
                A1.d_2.r(rowCompositeKey, composerFinal, rowCompositeKey, setCompositeKeyHash);
            }
            M.d_2.X(composerFinal, rowMaterialized, setModifier);
            // The element's content is built from book and highlighted only; onClick and enabled
            // go to B0_2.j itself.
            U.a_2 card = U.f_2.b(-788514320,
                    new BookResultCardContent(book, highlighted), composerFinal);
            B0_2.j(onClick, null, enabled, null, null, null, null, null, null,
                    card, composerFinal, 805306368, 506);
            // The first p(true) closes the row node and the second closes the column node opened
            // before the title.
            composerFinal.p(true);
            composerFinal.p(true);
        }
        return e2.z_2.a;
    }
}
