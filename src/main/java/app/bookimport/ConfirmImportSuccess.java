/*
 * Finishes a book import on the UI side. It reads the imported book from the bookState holder, and
 * when a book is there it does four things: posts a success message with the title into the
 * library state, reloads the library, replaces the search view model's state with a copy, and sets
 * importingState to false. i builds a fresh instance through l with the given completion and runs
 * n on it, so each run works from the four captured references.
 */
package app.bookimport;

import app.api.dto.BookDto;

public final class ConfirmImportSuccess extends k2.i_2 implements r2.e_2 {
    public final M.a0_2 bookState;
    public final LibraryViewModel importViewModel;
    public final SearchViewModel readerViewModel;
    public final M.a0_2 importingState;

    public ConfirmImportSuccess(M.a0_2 bookState, LibraryViewModel importViewModel, SearchViewModel readerViewModel, M.a0_2 importingState, i2.d_2 completion) {
        super(2, completion);
        this.bookState = bookState;
        this.importViewModel = importViewModel;
        this.readerViewModel = readerViewModel;
        this.importingState = importingState;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        D2.D_2 coroutineScope = (D2.D_2) scope;
        ConfirmImportSuccess confirmImportSuccess = (ConfirmImportSuccess) l((i2.d_2) completion, coroutineScope);
        kotlin.Unit unit = e2.z_2.a;
        confirmImportSuccess.n(unit);
        return unit;
    }

    @Override
    public final i2.d_2 l(i2.d_2 completion, Object scope) {
        SearchViewModel readerController = this.readerViewModel;
        return new ConfirmImportSuccess(bookState, importViewModel, readerController, importingState, completion);
    }

    @Override
    public final Object n(Object result) {
        e2.a_2.e(result);
        // bookState must hold a BookSearchUiState, or this cast throws ClassCastException.
        BookDto book = ((BookSearchUiState) bookState.getValue()).importedBook;
        // With no imported book, nothing changes: no message, no reload, and importingState keeps
        // its value.
        if (book != null) {
            LibraryViewModel viewModel = this.importViewModel;
            String title = book.title;
            s2.k_2.f(title, "title");
            G2.b0_2 uiState = viewModel.uiState;
            // The message is the fixed success prefix joined with the title. For example, a title
            // "Dune" gives the prefix followed by "Dune". The rest of the state is rebuilt by
            // LibraryUiState.copy from the current value.
            uiState.m(null, LibraryUiState.copy((LibraryUiState) uiState.getValue(), false, null, null, null, false, false, false, null, null, false, false, false, null, null, null, "导入成功：".concat(title), 32767));
            viewModel.load();
            G2.b0_2 readerState = readerViewModel.state;
            readerState.m(null, BookSearchUiState.copy((BookSearchUiState) readerState.getValue(), null, null, false, 0, 0, null, null, false, null, null, null, null, false, false, null, null, null, null, 522239));
            Boolean cleared = Boolean.FALSE;
            // Cleared only after both UI states are written, so the importing phase ends after the
            // message and reload are in place.
            this.importingState.setValue(cleared);
        }
        return e2.z_2.a;
    }
}
