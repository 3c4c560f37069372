/*
 * Collector that turns each scroll offset into a page index and a character position and reports
 * both through onSelect. The page index comes from the offset's share of the span between the
 * values read from firstIndices and lastIndices. The position comes from the text layout held in
 * highlightState. Nothing happens unless the enabled flag is true, pageIndex equals the state's
 * chapterIndex and both h() values are above zero.
 */
package app.reader.ui;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * 滚动偏移变化时，计算当前页序号与对应的字符位置，并通过 onSelect 回调。
 */
public final class PageSelectionObserver implements G2.h_2 {
    public final M.h0_2 isEnabled;
    public final M.a0_2 bookState;
    public final M.e0_2 firstIndices;
    public final M.e0_2 lastIndices;
    public final M.a0_2 highlightState;
    public final r2.e_2 onSelect;
    public final M.h0_2 pageIndex;
    public final ReaderUiState book;
    public final float pageWidth;

    public PageSelectionObserver(r2.e_2 onSelect,
                                 M.h0_2 isEnabled,
                                 M.h0_2 pageIndex,
                                 M.a0_2 bookState,
                                 M.e0_2 firstIndices,
                                 M.e0_2 lastIndices,
                                 ReaderUiState book,
                                 float pageWidth,
                                 M.a0_2 highlightState) {
        this.onSelect = onSelect;
        this.isEnabled = isEnabled;
        this.pageIndex = pageIndex;
        this.bookState = bookState;
        this.firstIndices = firstIndices;
        this.lastIndices = lastIndices;
        this.book = book;
        this.pageWidth = pageWidth;
        this.highlightState = highlightState;
    }

    @Override
    public final Object d(Object value, i2.d_2 continuation) {
        int pageOffsetPx = ((Number) value).intValue();
        int initMarker = ReaderScreens.initMarker;
        M.e0_2 first = this.firstIndices;
        M.e0_2 last = this.lastIndices;
        if (((Boolean) this.isEnabled.getValue()).booleanValue() && ((Number) this.pageIndex.getValue()).intValue() == ((ReaderUiState) this.bookState.getValue()).chapterIndex && first.h() > 0 && last.h() > 0) {
            int firstValue = first.h();
            int lastValue = last.h();
            int anchorIdx = 0;
            int pageCount = ((ReaderUiState) this.bookState.getValue()).pages.size();
            // Pages are counted as at least one, so the page scale used below is never zero.
            if (pageCount < 1) {
                pageCount = 1;
            }
            int flowIdx = 0;
            if (pageCount > 0 && firstValue - lastValue > 0) {
                // 按滚动比例换算页序号
                float fraction = p.b_2.k((float) pageOffsetPx / (firstValue - lastValue), 0.0f, 1.0f);
                flowIdx = p.b_2.l((int) ((float) Math.floor(fraction * pageCount)), 0, pageCount - 1);
            }
            TextLayoutResult layoutResult = (TextLayoutResult) this.highlightState.getValue();
            int pickedPos = 0;
            // The layout is used only when its text has the same length as the book content;
            // otherwise pickedPos stays 0.
            if (layoutResult != null && this.book.content.length() != 0 && layoutResult.getLayoutInput().getText().getText().length() == this.book.content.length()) {
                int pageWidthPx = (int) this.pageWidth;
                int offsetPx = pageOffsetPx;
                // The line lookup uses the offset minus the page width, floored at 0, so offset
                // 300 with width 1080 looks at pixel 0.
                int leftEdgePx = offsetPx - pageWidthPx;
                if (leftEdgePx < 0) {
                    leftEdgePx = 0;
                }
                MultiParagraph flow = layoutResult.getMultiParagraph();
                if (this.book.content.length() > 0 && flow.getLineCount() > 0) {
                    // 二分查找顶部不超过偏移的最后一行
                    int lineCount = flow.getLineCount();
                    int leIdx = 0;
                    int lo = 0;
                    int hi = lineCount - 1;
                    while (lo <= hi) {
                        int mid = (lo + hi) / 2;
                        if ((int) flow.getLineTop(mid) <= leftEdgePx) {
                            leIdx = mid;
                            lo = mid + 1;
                        } else {
                            hi = mid - 1;
                        }
                    }
                    int clampedLineIdx = p.b_2.l(leIdx, 0, lineCount - 1);
                    // 取该行首字符的偏移
                    anchorIdx = layoutResult.getLineStart(clampedLineIdx);
                    pickedPos = p.b_2.l(anchorIdx, 0, this.book.content.length() - 1);
                }
            }
            // onSelect fires when the page index differs from the state's current page or a
            // position above 0 was found, so an offset that keeps the same page at position 0 is
            // not reported.
            if (flowIdx != ((ReaderUiState) this.bookState.getValue()).page || pickedPos > 0)
                this.onSelect.i(Integer.valueOf(flowIdx), Integer.valueOf(pickedPos));
        }
        return e2.z_2.a;
    }
}
