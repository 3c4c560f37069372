/*
 * Lays out the body of the source-switching sheet as one padded column. From top to bottom it
 * holds a heading and an explanatory line, a loading block while candidates are still empty, an
 * optional error line, and a list area. The list's content comes from an ActionLambda over the UI
 * state and both callbacks. Below the list are an optional switching row and a bottom spacer.
 * Every optional section depends only on fields of the shared ReaderUiState.
 */
package app.reader.ui;

import J.S2_2;

import app.db.dao.ActionLambda;

public final class SourceSheetBody implements r2.f_2 {
    public final ReaderUiState state;
    public final r2.c_2 onSourceSelected;
    public final r2.c_2 onRetry;

    public SourceSheetBody(ReaderUiState state, r2.c_2 onSourceSelected, r2.c_2 onRetry) {
        this.state = state;
        this.onSourceSelected = onSourceSelected;
        this.onRetry = onRetry;
    }

    @Override
    public final Object h(Object sheetScope, Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is replaced by composer.P() only when (changed & 0x11) equals 16 and
        // composer.B() is true. For example, changed 16 can skip, while 17 or 0 always renders.
        if ((changed & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            Y.n_2 modifier = Y.n_2.a;
            Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            // outerPadding is passed to three calls: the column's padding call, the loading
            // block's modifier and the switching indicator. Changing it affects all three.
            float outerPadding = 20;
            Y.q_2 padded = androidx.compose.foundation.layout.a_2.i(fillWidth, outerPadding, 0.0F, 2);
            t.f_2 verticalTop = t.m_2.c;
            t.w_2 columnPolicy = t.u_2.a(verticalTop, Y.b_2.q, composer, 0);
            int columnHash = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 materializedModifier = Y.a_2.d(composer, padded);
            // factory and the four w0.i_2 setters fetched here are reused by the loading column
            // and the switching row further down.
            w0.j_2.d.getClass();
            w0.n_2 factory = w0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            M.d_2.X(composer, columnPolicy, setMeasurePolicy);
            w0.h_2 setLocals = w0.i_2.d;
            M.d_2.X(composer, columnLocals, setLocals);
            w0.h_2 setHash = w0.i_2.f;
            // The column hash goes to A1.d_2.r only when composer.O is true or s2.k_2.a returns
            // false for composer.K() and columnHash.
            if (composer.O || !s2.k_2.a(composer.K(), columnHash)) {
                A1.d_2.r(columnHash, composer, columnHash, setHash);
            }
            w0.h_2 setModifier = w0.i_2.c;
            M.d_2.X(composer, materializedModifier, setModifier);
            S2_2.b("换源", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    J.B0_2.l(composer).h, composer, 6, 0, 65534);
            F0.J_2 bodyStyle = J.B0_2.l(composer).l;
            S2_2.b("延迟为手机直连候选源的实测结果（端侧测速），仅供当前会话排序参考",
                    null, J.B0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 6, 0, 65530);
            // spacing sets the gap under the description and is used again before the switching
            // text.
            float spacing = 8;
            t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
            composer.U(-201578837);
            ReaderUiState uiState = this.state;
            // The loading block appears only when sourceLoading is set and candidates is empty.
            // Once any candidate arrives it is no longer drawn, even if loading continues.
            if (uiState.sourceLoading && uiState.candidates.isEmpty()) {
                Y.q_2 loadingModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.0F, outerPadding, 1);
                t.w_2 loadingPolicy = t.u_2.a(verticalTop, Y.b_2.r, composer, 48);
                int loadingHash = composer.P;
                M.l0_2 loadingLocals = composer.m();
                Y.q_2 loadingMaterialized = Y.a_2.d(composer, loadingModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.h0();
                }
                M.d_2.X(composer, loadingPolicy, setMeasurePolicy);
                M.d_2.X(composer, loadingLocals, setLocals);
                if (composer.O || !s2.k_2.a(composer.K(), loadingHash)) {
                    A1.d_2.r(loadingHash, composer, loadingHash, setHash);
                }
                M.d_2.X(composer, loadingMaterialized, setModifier);
                J.B1_2.a(androidx.compose.foundation.layout.c_2.k(modifier, 22), 0L, 2, 0L, 0, composer, 390, 26);
                t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 10));
                String sourceProgressMessage = uiState.sourceProgressMessage;
                // A progress message for which A2.o_2.i0 holds is replaced by the fixed scanning
                // notice.
                String progressText = A2.o_2.i0(sourceProgressMessage)
                        ? "正在扫描候选书源（书源较多时需要 1～3 分钟）…"
                        : sourceProgressMessage;
                F0.J_2 progressStyle = J.B0_2.l(composer).l;
                S2_2.b(progressText, null, J.B0_2.k(composer).s, 0L, null, null, null, 0L, null, new Q0.i_2(3), 0L, 0,
                        false, 0, 0, null, progressStyle, composer, 0, 0, 65018);
                composer.p(true);
            }
            // This p(false) closes the U(-201578837) group on both paths, whether or not the
            // loading column was emitted.
            composer.p(false);
            String sourceError = uiState.sourceError;
            // An error for which A2.o_2.i0 holds becomes null, and no error line is drawn.
            String errorText = A2.o_2.i0(sourceError) ? null : sourceError;
            composer.U(-201551209);
            if (errorText != null) {
                S2_2.b(errorText, null, J.B0_2.k(composer).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, J.B0_2.l(composer).l, composer, 0, 0, 65530);
            }
            composer.p(false);
            Y.q_2 listModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.55F);
            composer.U(-201532848);
            // The list content is rebuilt when any check on uiState, onSourceSelected or onRetry
            // reports true, or on the marker value. The checks are joined with |, so all three
            // always run.
            boolean stateChanged = composer.h(uiState);
            r2.c_2 onSelected = onSourceSelected;
            boolean selectedChanged = stateChanged | composer.f(onSelected);
            r2.c_2 retry = onRetry;
            boolean anyChanged = selectedChanged | composer.f(retry);
            Object remembered = composer.K();
            if (anyChanged || remembered == M.l_2.a) {
                // ActionLambda with kind 2 receives the state and both callbacks; the list call
                // below takes it as its content.
                remembered = new ActionLambda(uiState, onSelected, retry, 2);
                composer.e0(remembered);
            }
            r2.c_2 listContent = (r2.c_2) remembered;
            composer.p(false);
            p.h_2.a(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254);
            composer.U(-201333626);
            // The switching row is drawn beneath the list whenever sourceSwitching is true,
            // independent of the loading and error sections.
            if (uiState.sourceSwitching) {
                Y.q_2 switchingModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.0F, 12, 1);
                t.T_2 rowPolicy = t.S_2.a(t.m_2.e, Y.b_2.o, composer, 54);
                int rowHash = composer.P;
                M.l0_2 rowLocals = composer.m();
                Y.q_2 rowMaterialized = Y.a_2.d(composer, switchingModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.h0();
                }
                M.d_2.X(composer, rowPolicy, setMeasurePolicy);
                M.d_2.X(composer, rowLocals, setLocals);
                if (composer.O || !s2.k_2.a(composer.K(), rowHash)) {
                    A1.d_2.r(rowHash, composer, rowHash, setHash);
                }
                M.d_2.X(composer, rowMaterialized, setModifier);
                J.B1_2.a(androidx.compose.foundation.layout.c_2.k(modifier, outerPadding), 0L, 2, 0L, 0, composer, 390,
                        26);
                t.e_2.a(composer, androidx.compose.foundation.layout.c_2.o(spacing));
                S2_2.b("正在切换…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        J.B0_2.l(composer).l, composer, 6, 0, 65534);
                composer.p(true);
            }
            composer.p(false);
            t.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16));
            composer.p(true);
        }
        return e2.z_2.a;
    }
}
