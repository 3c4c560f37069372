/*
 * Turns a position into a character offset and hands it to onIndex. The page at index layout.j()
 * in state.pages supplies the starting offset; when that lookup yields null, the start is 0. When
 * pageMeasurer holds a TextLayoutResult, the value F0.n_2.e computes from its multi-paragraph and
 * the packed position is added to that start.
 */
package app.reader.ui;

import androidx.compose.ui.text.TextLayoutResult;

import java.util.List;
import kotlin.ranges.IntRange;

public final class PageOffsetCallback implements r2.c_2 {
    public final ReaderUiState state;
    public final x.d_2 layout;
    public final r2.c_2 onIndex;
    public final M.a0_2 pageMeasurer;

    public PageOffsetCallback(ReaderUiState state, x.d_2 layout, r2.c_2 onIndex, M.a0_2 pageMeasurer) {
        this.state = state;
        this.layout = layout;
        this.onIndex = onIndex;
        this.pageMeasurer = pageMeasurer;
    }

    @Override
    public final Object k(Object obj) {
        e0.c_2 position = (e0.c_2) obj;
        List pages = this.state.pages;
        IntRange currentPage = (IntRange) f2.l_2.a0(this.layout.j(), pages);
        int distance = 0;
        int moved = currentPage != null ? currentPage.getFirst() : 0;
        int startIndex = ReaderScreens.startIndex;
        TextLayoutResult pageMeasure = (TextLayoutResult) this.pageMeasurer.getValue();
        // With no measured layout the distance stays 0, so the result is the page start alone. For
        // example, a page starting at 1200 yields 1200 whatever the position is.
        if (pageMeasure != null) {
            long packedPosition = position.a;
            distance = F0.n_2.e(pageMeasure.getMultiParagraph(), packedPosition);
        }
        // Offset in the chapter text: start of the shown page plus the offset within it
        Integer offset = moved + distance;
        this.onIndex.k(offset);
        return e2.z_2.a;
    }
}
