/*
 * Re-runs ScreenFunctions.SearchScreen with the five captured arguments and the given p_2, passing
 * the stored flags with bit 0 set through d_2.b0. The flags always come from the capture rather
 * than from the second argument, so each re-run passes the same bits as the first call.
 */
package app.bookimport;

import M.d_2;
import M.p_2;
import app.ui.ScreenFunctions;
import e2.Unit;
import r2.Function0;
import r2.Function1;
import r2.Function2;

public final class SearchScreenContent implements Function2 {
    public final BookshelfViewModel navigator;
    public final SearchViewModel viewModel;
    public final int changedBits;
    public final Function1 onBack;
    public final Function0 onSearch;
    public final Function0 onImport;

    /**
     * onImport is the fifth argument. Swapping it with onSearch, which has the same type, still
     * compiles but exchanges the two actions.
     */
    public SearchScreenContent(BookshelfViewModel navigator, SearchViewModel viewModel, Function1 onBack, Function0 onSearch, Function0 function0, int i) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onImport = function0;
        this.changedBits = i;
    }

    @Override // r2.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = d_2.b0(this.changedBits | 1);
        ScreenFunctions.SearchScreen(this.navigator, this.viewModel, this.onBack, this.onSearch, this.onImport, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
