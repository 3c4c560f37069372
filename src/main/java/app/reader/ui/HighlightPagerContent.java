/*
 * Composable lambda that draws one page of a horizontal pager. f takes the page index, looks up
 * that page's range in state.pages, cuts the page text out of state.content, and moves the
 * selection and each match range into page coordinates. It then passes these, with the text style,
 * to ReaderScreens.buildHighlightedText and draws the result with the reader's font size, line
 * height, font file and bold setting. The highlight list and the onTextLayout object are rebuilt
 * only when the guards around them ask for it.
 */
package app.reader.ui;

import J.S2_2;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.ui.text.font.FontFamily;

import app.reader.settings.ReaderSettings;
import app.util.HashUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.ranges.IntRange;

/**
 * HorizontalPager 单页内容：截取该页文本，叠加命中高亮与选区后渲染。
 */
public final class HighlightPagerContent implements r2.g_2 {
    public final ReaderUiState state;
    public final IntRange selection;
    public final List matches;
    public final c2.b_2 textStyle;
    public final M.a0_2 pagerState;

    public HighlightPagerContent(ReaderUiState readerUiState, IntRange range, List list, c2.b_2 style, M.a0_2 mutableState) {
        this.state = readerUiState;
        this.selection = range;
        this.matches = list;
        this.textStyle = style;
        this.pagerState = mutableState;
    }

    @Override
    public final Object f(Object scope, Object pageArg, Object composerArg, Object changedArg) {
        PagerScope pagerScope = (PagerScope) scope;
        int i = ((Number) pageArg).intValue();
        M.p_2 composer = (M.p_2) composerArg;
        ((Number) changedArg).intValue();
        s2.k_2.f(pagerScope, "$this$HorizontalPager");
        IntRange pageRange = (IntRange) f2.l_2.a0(i, this.state.pages);
        String pageText = "";
        // With no range for this page, the text stays empty, selectionInPage is null and no
        // highlight survives the loop.
        if (pageRange != null) {
            // 截取本页对应的正文片段
            String content = this.state.content;
            int start = p.b_2.l(pageRange.getFirst(), 0, content.length());
            // Page ranges have inclusive last indices, so getLast() + 1 is the exclusive end for
            // substring; a page 0..99 yields substring(0, 100).
            int end = p.b_2.l(pageRange.getLast() + 1, start, content.length());
            if (end > start) {
                pageText = content.substring(start, end);
            }
        }
        IntRange selectionInPage;
        if (pageRange == null || this.selection == null) {
            selectionInPage = null;
        } else {
            // The selection is only shifted, not cut to the page: selection 150..160 on a page
            // starting at 100 becomes 50..60, and any part before the page turns negative.
            selectionInPage = new IntRange(this.selection.getFirst() - pageRange.getFirst(), this.selection.getLast() - pageRange.getFirst());
        }
        composer.U(835317344);
        List list = this.matches;
        boolean keysChanged = composer.f(list) | composer.f(pageRange);
        Object cached = composer.K();
        M.U_2 empty = M.l_2.a;
        Object localHighlights;
        // The highlight list is rebuilt when the check on matches or the check on pageRange
        // reports true, or when the stored value is the M.l_2.a marker; otherwise the stored list
        // is reused.
        if (keysChanged || cached == empty) {
            ArrayList arrayList = new ArrayList();
            for (Object element : list) {
                IntRange match = (IntRange) element;
                IntRange clipped = null;
                if (pageRange != null) {
                    // 把命中区间换算到本页坐标并裁剪到本页文本范围
                    int pageStart = pageRange.getFirst();
                    // Match ends are inclusive like page ranges, hence the + 1 below. For example,
                    // page start 100 and match 95..104 give 0..5 with an exclusive end, stored as
                    // 0..4 (buildHighlightedText takes inclusive ends).
                    int start = match.getFirst() - pageStart;
                    if (start < 0) {
                        start = 0;
                    }
                    int end = match.getLast() - pageStart + 1;
                    int length = pageText.length();
                    if (end > length) {
                        end = length;
                    }
                    // A match lying wholly before the page gives end <= start and is dropped;
                    // match 10..20 on a page starting at 100 gives start 0 and end -79.
                    if (end > start) {
                        clipped = new IntRange(start, end - 1);
                    }
                }
                if (clipped != null) {
                    arrayList.add(clipped);
                }
            }
            composer.e0(arrayList);
            localHighlights = arrayList;
        } else {
            localHighlights = cached;
        }
        List list2 = (List) localHighlights;
        composer.p(false);
        Y.q_2 fillMaxSize = androidx.compose.foundation.layout.c_2.c;
        ReaderSettings settings = this.state.settings;
        Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, settings.readerMarginH, 64);
        u0.F_2 measurePolicy = t.r_2.e(Y.b_2.e, false);
        int compositeKeyHash = composer.P;
        M.l0_2 localMap = composer.m();
        Y.q_2 materializedModifier = Y.a_2.d(composer, paddedModifier);
        w0.j_2.d.getClass();
        w0.n_2 nodeFactory = w0.i_2.b;
        composer.Y();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.h0();
        }
        M.d_2.X(composer, measurePolicy, w0.i_2.e);
        M.d_2.X(composer, localMap, w0.i_2.d);
        w0.h_2 setKeyHash = w0.i_2.f;
        if (composer.O || !s2.k_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
            HashUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        M.d_2.X(composer, materializedModifier, w0.i_2.c);
        c2.b_2 style = this.textStyle;
        F0.f_2 highlightedText = ReaderScreens.buildHighlightedText(pageText, list2, selectionInPage, style);
        int fontSize = settings.fontSize;
        long fontSizeSp = u2.a_2.H(fontSize);
        // Line height is the font size times the lineHeight setting, so size 18 with 1.5 gives 27.
        long lineHeightSp = u2.a_2.T(fontSize * settings.lineHeight, 4294967296L);
        FontFamily fontFamily = ReaderScreens.rememberFontFamily(settings.readerFontPath, composer);
        // A bold weight is passed only when readerBold is set; otherwise the weight argument is
        // null.
        androidx.compose.ui.text.font.FontWeight fontWeight = settings.readerBold ? K0.x_2.l : null;
        Q0.i_2 textAlign = new Q0.i_2(5);
        composer.U(2011056996);
        Object cachedCallback = composer.K();
        // The onTextLayout object, which wraps pagerState, is created only when the value read is
        // the marker, so the same instance is passed again as long as that stored value remains.
        if (cachedCallback == empty) {
            cachedCallback = new Y1.V_2(this.pagerState, 3);
            composer.e0(cachedCallback);
        }
        r2.c_2 onTextLayout = (r2.c_2) cachedCallback;
        composer.p(false);
        S2_2.c(highlightedText, null, style.b, fontSizeSp, null, fontWeight, fontFamily, 0L, null, textAlign, lineHeightSp, 0, false, 0, 0, null, onTextLayout, null, composer, 0, 1572864);
        composer.p(true);
        return e2.z_2.a;
    }
}
