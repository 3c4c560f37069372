/*
 * Builds ReaderViewModel instances from the connection manager, book id and layout engine supplied
 * at construction. create ignores the requested class, returns a new instance on every call and
 * casts it to T unchecked.
 */
package app.reader.ui;

import app.ConnectionManager;
import data.LayoutEngine;

public final class ReaderViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final ConnectionManager repository;
    public final String bookId;
    public final LayoutEngine scope;

    public ReaderViewModelFactory(ConnectionManager repo, String bookId, LayoutEngine scope) {
        this.repository = repo;
        this.bookId = bookId;
        this.scope = scope;
    }

    @Override
    public final <T extends androidx.lifecycle.ViewModel> T create(Class<T> clazz) {
        return (T) new ReaderViewModel(repository, bookId, scope);
    }
}
