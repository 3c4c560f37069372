/*
 * Draws the two reader layouts with Compose and builds the styled chapter text. ReaderScreen keeps
 * a horizontal pager in step with ReaderUiState through PageSyncEffect and PageChangeEffect, which
 * share a remembered lastChapter holder. ReaderChrome lays out the chapter text in a scrolling
 * column. There the measured content and viewport heights and the text layout feed effects that
 * restore the resume offset, follow the selection and report progress, and decide when the
 * next-chapter button appears. Both composables keep their objects in the composer across passes
 * and register a wrapper with their arguments so they can be called again.
 */
package app.reader.ui;

import J.K2_2;
import J.S2_2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import app.reader.settings.ReaderSettings;
import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public abstract class ReaderScreens {
    public static final int startIndex = 0;
    public static final int initMarker = 0;
    /**
     * Fill color of every highlight span in buildHighlightedText, made once by f0.K_2.c from a
     * fixed value.
     */
    public static final long highlightColor = f0.K_2.c(1509414772);

    // Horizontally paged reader: swiping turns pages, taps go to the pointer handler that toggles the chrome.
    public static final void ReaderScreen(ReaderUiState state, c2.b_2 colors, IntRange selection, List highlights,
            r2.c_2 onPageChange, r2.a_2 onToggleChrome, r2.c_2 onSelectPage, M.p_2 composer, int changed) {
        s2.k_2.f(state, "state");
        s2.k_2.f(onPageChange, "onPageChange");
        s2.k_2.f(onToggleChrome, "onToggleChrome");
        composer.W(1817901732);
        int dirty;
        // Each argument owns three bits of the mask; when its bits in changed are zero, composer.h
        // or composer.f on the argument chooses the higher flag or the lower one, for example 4 or
        // 2 for state and 32 or 16 for colors.
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(colors) ? 32 : 16;
        }
        // The highlights slot (0xc00) and the onSelectPage slot (0x180000) get fixed flags without
        // consulting the composer.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.h(selection) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty2 |= composer.h(onPageChange) ? 16384 : 8192;
        }
        int dirty3 = ((0x30000 & changed) == 0 ? dirty2 | (composer.h(onToggleChrome) ? 131072 : 65536) : dirty2)
                | 0x180000;
        List usedHighlights;
        r2.c_2 usedOnSelectPage;
        // 0x92493 keeps bit 0 and one bit per slot; a result of 0x92492 means bit 0 is clear and
        // every slot has only its lower flag, and with composer.B() also true the body is skipped
        // via composer.P(), keeping the given highlights and onSelectPage for the restart.
        if ((dirty3 & 0x92493) == 599186 && composer.B()) {
            composer.P();
            usedHighlights = highlights;
            usedOnSelectPage = onSelectPage;
        } else {
            List emptyList = f2.u_2.e;
            M.U_2 emptyMarker = M.l_2.a;
            // In this branch the onSelectPage argument is not used: a Y1.d_2(4) is made when
            // composer.K() yields the M.l_2.a marker, passed to composer.e0, and taken from
            // composer.K() on later passes.
            composer.U(-951105324);
            Object rememberedValue = composer.K();
            if (rememberedValue == emptyMarker) {
                rememberedValue = new Y1.d_2(4);
                composer.e0(rememberedValue);
            }
            usedOnSelectPage = (r2.c_2) rememberedValue;
            composer.p(false);
            // An empty page list still counts as one page, so maxIndex is never negative; with no
            // pages, pageCount is 1, maxIndex 0 and initialPage comes from p.b_2.l(state.page, 0,
            // 0).
            int pageCount = state.pages.size();
            if (pageCount < 1) {
                pageCount = 1;
            }
            int maxIndex = pageCount - 1;
            int pageIndex = state.page;
            int initialPage = p.b_2.l(pageIndex, 0, maxIndex);
            composer.U(-951099425);
            // The provider is rebuilt only when pageCount differs from the last pass, and it
            // returns the count captured when it was built.
            boolean pageCountChanged = composer.d(pageCount);
            Object rememberedValue2 = composer.K();
            if (pageCountChanged || rememberedValue2 == emptyMarker) {
                final int count = pageCount;
                rememberedValue2 = (r2.a_2) () -> Integer.valueOf(count);
                composer.e0(rememberedValue2);
            }
            r2.a_2 pageCountProvider = (r2.a_2) rememberedValue2;
            composer.p(false);
            float positionThreshold = x.K_2.a;
            Object[] saveKeys = new Object[0];
            Saver saver = x.d_2.I;
            // A new x.J_2 factory is made when initialPage or the provider changes; it goes with
            // the saver x.d_2.I and an empty key array to c3.l_2.y, whose result is used as the
            // pager state.
            boolean initChanged = composer.d(initialPage) | composer.c(0.0F) | composer.f(pageCountProvider);
            Object rememberedValue3 = composer.K();
            if (initChanged || rememberedValue3 == emptyMarker) {
                rememberedValue3 = new x.J_2(initialPage, 0.0F, pageCountProvider);
                composer.e0(rememberedValue3);
            }
            x.d_2 pagerState = (x.d_2) c3.l_2.y(saveKeys, saver, (r2.a_2) rememberedValue3, composer, 0, 4);
            // Runs on every pass through this branch, so pagerState.H is given the provider for
            // the current pageCount even when pagerState itself was kept from an earlier pass.
            pagerState.H.setValue(pageCountProvider);
            composer.U(-951097921);
            Object rememberedValue4 = composer.K();
            if (rememberedValue4 == emptyMarker) {
                // layoutState starts as null and is handed to both PagerTapHandler and
                // HighlightPagerContent, so both work on the same object.
                rememberedValue4 = M.d_2.P(null, M.U_2.j);
                composer.e0(rememberedValue4);
            }
            M.a0_2 layoutState = (M.a0_2) rememberedValue4;
            composer.p(false);
            composer.U(-951090268);
            Object rememberedValue5 = composer.K();
            int chapterIndex = state.chapterIndex;
            // lastChapter is seeded with the chapter index of the first pass only; later passes do
            // not reset it here, and both PageSyncEffect and PageChangeEffect receive it.
            if (rememberedValue5 == emptyMarker) {
                rememberedValue5 = M.d_2.O(chapterIndex);
                composer.e0(rememberedValue5);
            }
            M.e0_2 lastChapter = (M.e0_2) rememberedValue5;
            composer.p(false);
            // currentState comes from M.d_2.T on every pass; reportChanged looks at currentState,
            // not at state itself.
            M.a0_2 currentState = M.d_2.T(state, composer);
            Integer chapterKey = chapterIndex;
            Integer pageIndexKey = pageIndex;
            Integer pageCountKey = pageCount;
            composer.U(-951084891);
            boolean syncChanged = composer.h(state) | composer.d(pageCount) | composer.f(pagerState);
            Object rememberedValue6 = composer.K();
            if (syncChanged || rememberedValue6 == emptyMarker) {
                PageSyncEffect syncEffect = new PageSyncEffect(state, pageCount, pagerState, lastChapter, null);
                composer.e0(syncEffect);
                rememberedValue6 = syncEffect;
            }
            r2.e_2 syncBlock = (r2.e_2) rememberedValue6;
            composer.p(false);
            // syncBlock is passed with chapterIndex, state.page and pageCount, and is rebuilt when
            // state, pageCount or pagerState changes.
            M.d_2.g(chapterKey, pageIndexKey, pageCountKey, syncBlock, composer);
            composer.U(-951076285);
            // (dirty3 & 0xe000) == 16384 is true when onPageChange's slot holds the higher flag.
            boolean reportChanged = composer.f(pagerState) | composer.f(currentState) | (dirty3 & 0xe000) == 16384;
            Object rememberedValue7 = composer.K();
            if (reportChanged || rememberedValue7 == emptyMarker) {
                PageChangeEffect changeEffect = new PageChangeEffect(pagerState, onPageChange, lastChapter,
                        currentState, null);
                composer.e0(changeEffect);
                rememberedValue7 = changeEffect;
            }
            r2.e_2 reportBlock = (r2.e_2) rememberedValue7;
            composer.p(false);
            M.d_2.f(composer, pagerState, reportBlock);
            Y.q_2 fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            composer.U(-951063679);
            // The handler is rebuilt on a state or pagerState change, or when onToggleChrome's
            // slot holds the higher flag (131072).
            boolean tapChanged = composer.h(state) | composer.f(pagerState) | (dirty3 & 0x380000) == 1048576
                    | (dirty3 & 0x70000) == 131072;
            Object rememberedValue8 = composer.K();
            if (tapChanged || rememberedValue8 == emptyMarker) {
                PagerTapHandler tapHandler = new PagerTapHandler(state, pagerState, usedOnSelectPage, layoutState,
                        onToggleChrome, null);
                composer.e0(tapHandler);
                rememberedValue8 = tapHandler;
            }
            r2.e_2 tapBlock = (r2.e_2) rememberedValue8;
            composer.p(false);
            // pagerModifier combines fillMaxSize with usedOnSelectPage and tapBlock through
            // q0.v_2.a.
            Y.q_2 pagerModifier = q0.v_2.a(fillMaxSize, usedOnSelectPage, tapBlock);
            // o1.s_2.a receives pagerState, pagerModifier and a U.f_2.b block wrapping
            // HighlightPagerContent, which gets state, selection, highlights, colors and
            // layoutState.
            o1.s_2.a(0.0F, 0, 0, 3072, composer,
                    U.f_2.b(-1810424378, new HighlightPagerContent(state, selection, highlights, colors, layoutState), composer),
                    null, pagerModifier, null, null, null, null, null, pagerState, null, false, false);
            usedHighlights = highlights;
        }
        // When composer.t() returns a scope, ReaderScreenWrapper is registered with this call's
        // arguments, except that usedOnSelectPage replaces onSelectPage, and with changed rather
        // than dirty3.
        M.p0_2 scope = composer.t();
        if (scope != null) {
            scope.updateScope(new ReaderScreenWrapper(state, colors, selection, usedHighlights, onPageChange, onToggleChrome,
                    usedOnSelectPage, changed));
        }
    }

    // Vertically scrolling text of the current chapter; once scrolled to the end, a button calls onReachEnd
    // while further chapters remain. Once autoScrollSettled, the selection's line is kept in view.
    public static final void ReaderChrome(ReaderUiState state, c2.b_2 colors, IntRange selection,
            boolean autoScrollSettled, List highlights, r2.a_2 onToggleChrome, r2.c_2 onPage, r2.a_2 onReachEnd,
            r2.a_2 onResumeConsumed, r2.e_2 onProgress, M.p_2 composer, int changed) {
        s2.k_2.f(state, "state");
        s2.k_2.f(onToggleChrome, "onToggleChrome");
        s2.k_2.f(onReachEnd, "onReachEnd");
        s2.k_2.f(onResumeConsumed, "onResumeConsumed");
        s2.k_2.f(onProgress, "onProgress");
        composer.W(2088672403);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(colors) ? 32 : 16;
        }
        // autoScrollSettled is checked on every call regardless of changed, and the highlights
        // slot gets a fixed 0x6000.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.h(selection) ? 256 : 128) : dirty) | 0x6000
                | (composer.f(autoScrollSettled) ? 2048 : 1024);
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer.h(onToggleChrome) ? 131072 : 65536;
        }
        if ((0xc00000 & changed) == 0) {
            dirty2 |= composer.h(onReachEnd) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty2 |= composer.h(onResumeConsumed) ? 67108864 : 33554432;
        }
        int dirty3 = (0x30000000 & changed) == 0 ? dirty2 | (composer.h(onProgress) ? 536870912 : 268435456)
                : dirty2;
        List usedHighlights;
        r2.c_2 usedOnPage;
        // As in ReaderScreen, the mask keeps bit 0 and one flag bit per slot; a masked value of
        // 0x12412492 with composer.B() true skips the body and keeps the given highlights and
        // onPage.
        if ((0x12412493 & dirty3) == 306259090 && composer.B()) {
            composer.P();
            usedHighlights = highlights;
            usedOnPage = onPage;
        } else {
            List emptyList = f2.u_2.e;
            composer.U(-686139008);
            Object rememberedValue = composer.K();
            M.U_2 emptyMarker = M.l_2.a;
            if (rememberedValue == emptyMarker) {
                rememberedValue = new Y1.d_2(4);
                composer.e0(rememberedValue);
            }
            // The onPage argument is not used in this branch; usedOnPage is a Y1.d_2(4) made on
            // the first pass and reused after.
            usedOnPage = (r2.c_2) rememberedValue;
            composer.p(false);
            // scrollState comes from K1.b_2.R and goes to every effect below and to K1.b_2.Y for
            // the column.
            ScrollState scrollState = K1.b_2.R(composer);
            composer.U(-686130529);
            Object rememberedValue2 = composer.K();
            if (rememberedValue2 == emptyMarker) {
                rememberedValue2 = M.d_2.O(0);
                composer.e0(rememberedValue2);
            }
            // contentHeight and viewportHeight start at 0 and are handed to
            // PageIndexCallback(contentHeight, 1) on the column and
            // PageIndexCallback(viewportHeight, 0) on the root; the reachedEnd check treats 0 as
            // not yet known.
            M.e0_2 contentHeight = (M.e0_2) rememberedValue2;
            composer.p(false);
            composer.U(-686128609);
            Object rememberedValue3 = composer.K();
            if (rememberedValue3 == emptyMarker) {
                rememberedValue3 = M.d_2.O(0);
                composer.e0(rememberedValue3);
            }
            M.e0_2 viewportHeight = (M.e0_2) rememberedValue3;
            composer.p(false);
            int chapterIndex = state.chapterIndex;
            Integer chapterKey = chapterIndex;
            M.U_2 structural = M.U_2.j;
            // lastChapter starts at the first pass's chapter index and firstLayout at true; here
            // only ChapterChangeEffect and ProgressEffect receive them.
            Object rememberedLastChapter = composer.K();
            if (rememberedLastChapter == emptyMarker) {
                rememberedLastChapter = M.d_2.P(chapterKey, structural);
                composer.e0(rememberedLastChapter);
            }
            M.h0_2 lastChapter = (M.h0_2) rememberedLastChapter;
            Object rememberedFirstLayout = composer.K();
            if (rememberedFirstLayout == emptyMarker) {
                rememberedFirstLayout = M.d_2.P(Boolean.TRUE, structural);
                composer.e0(rememberedFirstLayout);
            }
            M.h0_2 firstLayout = (M.h0_2) rememberedFirstLayout;
            M.a0_2 currentState = M.d_2.T(state, composer);
            Integer chapterKey2 = chapterIndex;
            composer.U(-686116273);
            boolean chapterChanged = composer.f(firstLayout) | composer.f(scrollState) | composer.f(lastChapter)
                    | composer.h(state);
            Object rememberedValue4 = composer.K();
            if (chapterChanged || rememberedValue4 == emptyMarker) {
                rememberedValue4 = new ChapterChangeEffect(scrollState, state, firstLayout, lastChapter, null);
                composer.e0(rememberedValue4);
            }
            r2.e_2 chapterBlock = (r2.e_2) rememberedValue4;
            composer.p(false);
            String text = state.content;
            // chapterBlock is passed with chapterIndex and the chapter text, and is rebuilt when
            // state, scrollState, firstLayout or lastChapter changes.
            M.d_2.h(chapterKey2, text, chapterBlock, composer);
            Integer chapterKey3 = chapterIndex;
            // The heights are read as plain values, so each new measurement gives sizeBlock a
            // different set of values next to chapterIndex.
            Integer contentHeightKey = contentHeight.h();
            Integer viewportHeightKey = viewportHeight.h();
            composer.U(-686107933);
            boolean sizeChanged = composer.h(state) | composer.f(scrollState);
            Object rememberedValue5 = composer.K();
            if (sizeChanged || rememberedValue5 == emptyMarker) {
                rememberedValue5 = new ContentSizeEffect(state, scrollState, contentHeight, viewportHeight, null);
                composer.e0(rememberedValue5);
            }
            r2.e_2 sizeBlock = (r2.e_2) rememberedValue5;
            composer.p(false);
            M.d_2.g(chapterKey3, contentHeightKey, viewportHeightKey, sizeBlock, composer);
            composer.U(-686088206);
            Object rememberedValue6 = composer.K();
            if (rememberedValue6 == emptyMarker) {
                rememberedValue6 = M.d_2.P(null, structural);
                composer.e0(rememberedValue6);
            }
            Object[] resumeKeys = new Object[4];
            M.a0_2 textLayout = (M.a0_2) rememberedValue6;
            composer.p(false);
            R0.b_2 density = (R0.b_2) composer.k(x0.h0_2.f);
            // The same 64 goes with readerMarginH into the column's modifier, and paddingPx, from
            // density.O, is what the resume, selection and progress effects receive.
            float padding = 64;
            float paddingPx = density.O(padding);
            // The resume values include the current text layout and content height, so a layout or
            // height reported after the first pass gives the resume block a new array.
            resumeKeys[0] = chapterIndex;
            resumeKeys[1] = state.resumeOffset;
            resumeKeys[2] = (TextLayoutResult) textLayout.getValue();
            resumeKeys[3] = contentHeight.h();
            composer.U(-686081035);
            // The last test is true when onResumeConsumed's slot holds the higher flag (67108864).
            boolean resumeChanged = composer.h(state) | composer.f(scrollState) | composer.c(paddingPx)
                    | (0xe000000 & dirty3) == 67108864;
            Object rememberedValue7 = composer.K();
            if (resumeChanged || rememberedValue7 == emptyMarker) {
                ResumeScrollEffect resumeEffect = new ResumeScrollEffect(state, scrollState, paddingPx,
                        onResumeConsumed, textLayout, contentHeight, null);
                composer.e0(resumeEffect);
                rememberedValue7 = resumeEffect;
            }
            r2.e_2 resumeBlock = (r2.e_2) rememberedValue7;
            composer.p(false);
            M.d_2.i(resumeKeys, resumeBlock, composer);
            // Selection following is passed the selection, autoScrollSettled, the text layout and
            // both heights as values.
            Object[] selectionKeys = {selection, autoScrollSettled, (TextLayoutResult) textLayout.getValue(), contentHeight.h(),
                    viewportHeight.h()};
            composer.U(-686055175);
            // (dirty3 & 0x1c00) == 2048 is true when autoScrollSettled's slot holds the higher
            // flag.
            boolean selectionChanged = composer.h(selection) | (dirty3 & 0x1c00) == 2048 | composer.h(state)
                    | composer.c(paddingPx) | composer.f(scrollState);
            Object rememberedValue8 = composer.K();
            if (selectionChanged || rememberedValue8 == emptyMarker) {
                SelectionScrollEffect selectionEffect = new SelectionScrollEffect(selection, autoScrollSettled, state, paddingPx,
                        scrollState, textLayout, contentHeight, viewportHeight, null);
                composer.e0(selectionEffect);
                rememberedValue8 = selectionEffect;
            }
            r2.e_2 selectionBlock = (r2.e_2) rememberedValue8;
            composer.p(false);
            M.d_2.i(selectionKeys, selectionBlock, composer);
            Integer contentHeightKey2 = contentHeight.h();
            Integer viewportHeightKey2 = viewportHeight.h();
            composer.U(-685992656);
            // ProgressEffect is rebuilt on any of these, including onProgress's slot holding the
            // higher flag (536870912).
            boolean progressChanged = composer.f(scrollState) | composer.f(firstLayout) | composer.f(lastChapter)
                    | composer.f(currentState) | composer.h(state) | composer.c(paddingPx)
                    | (0x70000000 & dirty3) == 536870912;
            Object rememberedValue9 = composer.K();
            if (progressChanged || rememberedValue9 == emptyMarker) {
                rememberedValue9 = new ProgressEffect(scrollState, onProgress, firstLayout, lastChapter, currentState,
                        contentHeight, viewportHeight, state, paddingPx, textLayout, null);
                composer.e0(rememberedValue9);
            }
            r2.e_2 progressBlock = (r2.e_2) rememberedValue9;
            composer.p(false);
            // progressBlock goes with scrollState and both current heights.
            M.d_2.g(scrollState, contentHeightKey2, viewportHeightKey2, progressBlock, composer);
            Y.n_2 modifierCompanion = Y.n_2.a;
            Y.q_2 fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            composer.U(-685965284);
            Object rememberedValue10 = composer.K();
            if (rememberedValue10 == emptyMarker) {
                rememberedValue10 = new PageIndexCallback(viewportHeight, 0);
                composer.e0(rememberedValue10);
            }
            r2.c_2 viewportSizeCallback = (r2.c_2) rememberedValue10;
            composer.p(false);
            Y.q_2 rootModifier = androidx.compose.ui.layout.a_2.e(fillMaxSize, viewportSizeCallback);
            kotlin.Unit unit = e2.z_2.a;
            composer.U(-685963247);
            // The tap block is rebuilt only when onToggleChrome's slot holds the higher flag;
            // tapModifier attaches it to rootModifier together with Unit.
            boolean toggleChanged = (dirty3 & 0x70000) == 131072;
            Object rememberedValue11 = composer.K();
            if (toggleChanged || rememberedValue11 == emptyMarker) {
                rememberedValue11 = new ItemLoader(onToggleChrome);
                composer.e0(rememberedValue11);
            }
            r2.e_2 tapBlock = (r2.e_2) rememberedValue11;
            composer.p(false);
            Y.q_2 tapModifier = q0.v_2.a(rootModifier, unit, tapBlock);
            u0.F_2 boxPolicy = t.r_2.e(Y.b_2.e, false);
            // The box node is emitted inline: composer.l(nodeFactory) when composer.O is true,
            // else composer.h0(), then measure policy, local map, composite key and modifier go
            // through the w0.i_2 setters; the key is set again only when composer.O is true or the
            // stored value differs from boxKey.
            int boxKey = composer.P;
            M.l0_2 boxLocalMap = composer.m();
            Y.q_2 boxModifier = Y.a_2.d(composer, tapModifier);
            w0.j_2.d.getClass();
            w0.n_2 nodeFactory = w0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            M.d_2.X(composer, boxPolicy, setMeasurePolicy);
            w0.h_2 setLocalMap = w0.i_2.d;
            M.d_2.X(composer, boxLocalMap, setLocalMap);
            w0.h_2 setCompositeKey = w0.i_2.f;
            if (composer.O || !s2.k_2.a(composer.K(), boxKey)) {
                A1.d_2.r(boxKey, composer, boxKey, setCompositeKey);
            }
            w0.h_2 setModifier = w0.i_2.c;
            M.d_2.X(composer, boxModifier, setModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            Y.q_2 scrollModifier = K1.b_2.Y(fillMaxSize, scrollState);
            ReaderSettings settings = state.settings;
            Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(scrollModifier, settings.readerMarginH, padding);
            composer.U(-1610538214);
            Object rememberedValue12 = composer.K();
            if (rememberedValue12 == emptyMarker) {
                rememberedValue12 = new PageIndexCallback(contentHeight, 1);
                composer.e0(rememberedValue12);
            }
            r2.c_2 contentSizeCallback = (r2.c_2) rememberedValue12;
            composer.p(false);
            Y.q_2 columnModifier = androidx.compose.ui.layout.a_2.e(paddedModifier, contentSizeCallback);
            // The column node is emitted with the same steps as the box and closed by
            // composer.p(true) after the text.
            t.w_2 columnPolicy = t.u_2.a(t.m_2.c, Y.b_2.q, composer, 0);
            int columnKey = composer.P;
            M.l0_2 columnLocalMap = composer.m();
            Y.q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            M.d_2.X(composer, columnPolicy, setMeasurePolicy);
            M.d_2.X(composer, columnLocalMap, setLocalMap);
            if (composer.O || !s2.k_2.a(composer.K(), columnKey)) {
                A1.d_2.r(columnKey, composer, columnKey, setCompositeKey);
            }
            M.d_2.X(composer, columnMaterialized, setModifier);
            F0.f_2 annotated = buildHighlightedText(text, highlights, selection, colors);
            int fontSize = settings.fontSize;
            // Line height is fontSize times settings.lineHeight passed to u2.a_2.T with
            // 4294967296L; for fontSize 18 and lineHeight 1.5 the value given is 27.
            long fontSizeSp = u2.a_2.H(fontSize);
            long lineHeight = u2.a_2.T(fontSize * settings.lineHeight, 4294967296L);
            FontFamily fontFamily = rememberFontFamily(settings.readerFontPath, composer);
            // Bold uses K0.x_2.l; otherwise null is passed as the weight.
            androidx.compose.ui.text.font.FontWeight fontWeight = settings.readerBold ? K0.x_2.l : null;
            Q0.i_2 textAlign = new Q0.i_2(5);
            composer.U(-1558525169);
            Object rememberedValue13 = composer.K();
            if (rememberedValue13 == emptyMarker) {
                // onTextLayout is a Y1.V_2 over textLayout, the holder whose value the resume and
                // selection arrays and effects read.
                rememberedValue13 = new Y1.V_2(textLayout, 2);
                composer.e0(rememberedValue13);
            }
            r2.c_2 onTextLayout = (r2.c_2) rememberedValue13;
            composer.p(false);
            // S2_2.c draws annotated with colors.b, fontSizeSp, the weight, family, Q0.i_2(5) and
            // lineHeight, with onTextLayout as its callback.
            S2_2.c(annotated, null, colors.b, fontSizeSp, null, fontWeight, fontFamily, 0L, null, textAlign,
                    lineHeight, 0, false, 0, 0, null, onTextLayout, null, composer, 0, 1572864);
            composer.p(true);
            // The end counts as reached within 4px of the bottom of the measured content.
            boolean reachedEnd;
            if (contentHeight.h() > 0 && viewportHeight.h() > 0) {
                int scrollValue = scrollState.getValue();
                // For content 3000 and viewport 800 the threshold is 2196, so a scroll of 2196 or
                // more counts; content shorter than the viewport gives a negative threshold,
                // raised to 0, so scroll 0 already counts.
                int threshold = contentHeight.h() - viewportHeight.h() - 4;
                reachedEnd = scrollValue >= (threshold < 0 ? 0 : threshold);
            } else {
                reachedEnd = false;
            }
            composer.U(-1610509811);
            // No button in the last chapter: with five chapters, index 4 fails 4 < 4.
            if (reachedEnd && chapterIndex < state.chapters.size() - 1) {
                // dirty3 >> 21 & 0xe moves onReachEnd's flags from bits 22-23 to bits 1-2, so
                // 8388608 becomes 4 in K2_2.b's first slot.
                K2_2.b(onReachEnd,
                        androidx.compose.foundation.layout.a_2.j(boxScope.a(modifierCompanion, Y.b_2.l), 0.0F, 0.0F,
                                0.0F, 84, 7),
                        false, A.e_2.a(20), ((J.P_2) composer.k(J.S_2.a)).c, 0L, 0.0F, null, null,
                        ReaderLabelContent.NextChapterLabel, composer, dirty3 >> 21 & 0xe, 996);
            }
            // Closes the group opened for the button, then the box node.
            composer.p(false);
            composer.p(true);
            usedHighlights = highlights;
        }
        // ReaderOverlayContent gets this call's arguments with usedOnPage in place of onPage, and
        // changed rather than dirty3.
        M.p0_2 scope = composer.t();
        if (scope != null) {
            scope.updateScope(new ReaderOverlayContent(state, colors, selection, autoScrollSettled, usedHighlights,
                    onToggleChrome, usedOnPage, onReachEnd, onResumeConsumed, onProgress, changed));
        }
    }

    // Marks the highlight ranges (inclusive ends, clamped to the text) and the selection on the text.
    public static final F0.f_2 buildHighlightedText(String text, List highlightRanges, IntRange selection,
            c2.b_2 colors) {
        s2.k_2.f(text, "text");
        s2.k_2.f(highlightRanges, "highlightRanges");
        // Empty text returns a plain F0.f_2 with no spans, so highlights and selection are
        // ignored.
        if (text.length() == 0) {
            return new F0.f_2(text, null, 6);
        }
        F0.c_2 builder = new F0.c_2();
        builder.a.append(text);
        Iterator iterator = highlightRanges.iterator();
        while (iterator.hasNext()) {
            IntRange range = (IntRange) iterator.next();
            // Last is inclusive, hence the +1: a range 3..7 gives an end of 8 before p.b_2.l is
            // applied with 0 and text.length().
            int start = p.b_2.l(range.getFirst(), 0, text.length());
            int end = p.b_2.l(range.getLast() + 1, 0, text.length());
            // Empty or reversed ranges add no span; overlapping ranges each add their own span.
            if (end > start) {
                builder.a(new F0.C_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, highlightColor, null,
                        null, 63487), start, end);
            }
        }
        // The selection is not clamped: it is dropped unless it lies wholly inside the text, so
        // 0..4 on four characters (end 5) adds nothing.
        if (selection != null) {
            int selectionEnd = selection.getLast() + 1;
            int selectionStart = selection.getFirst();
            if (selectionStart >= 0 && selectionEnd <= text.length() && selectionStart < selectionEnd) {
                // The selection span, added after all highlights, uses f0.u_2.b with 0.14 and
                // colors.b.
                builder.a(new F0.C_2(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                        f0.u_2.b(0.14F, colors.b), null, null, 63487), selectionStart, selectionEnd);
            }
        }
        return builder.c();
    }

    // Font family from a font file path; null when the path is blank or the font cannot be loaded.
    public static final FontFamily rememberFontFamily(String fontPath, M.p_2 composer) {
        // Two groups are opened here and closed by the two composer.p(false) calls before
        // returning.
        composer.U(873151567);
        composer.U(-1125741684);
        // The family is rebuilt only when fontPath differs from the last pass or nothing is stored
        // yet.
        boolean pathChanged = composer.f(fontPath);
        Object rememberedValue = composer.K();
        if (pathChanged || rememberedValue == M.l_2.a) {
            // When A2.o_2.i0 is true for the path, fontPath becomes null and rememberedValue stays
            // null.
            boolean blank = A2.o_2.i0(fontPath);
            rememberedValue = null;
            if (blank) {
                fontPath = null;
            }
            if (fontPath != null) {
                Object result;
                // Any Throwable from k3.b_2.d or FontFamily is caught and wrapped by e2.a_2.b; a
                // kotlin.Result.Failure leaves rememberedValue null.
                try {
                    Font[] fonts = {k3.b_2.d(new File(fontPath))};
                    result = FontFamilyKt.FontFamily(ArraysKt.asList(fonts));
                } catch (Throwable e) {
                    result = e2.a_2.b(e);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    rememberedValue = result;
                }
                rememberedValue = (FontFamily) rememberedValue;
            }
            // null is stored too, so a path that failed is not tried again until fontPath changes.
            composer.e0(rememberedValue);
        }
        FontFamily fontFamily = (FontFamily) rememberedValue;
        composer.p(false);
        composer.p(false);
        return fontFamily;
    }
}
