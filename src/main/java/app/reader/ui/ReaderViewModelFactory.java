package app.reader.ui;

import app.ConnectionManager;

public final class ReaderViewModelFactory implements androidx.lifecycle.V_2 {
    public final ConnectionManager repository;
    public final String bookId;
    public final A1.g_2 scope;

    public ReaderViewModelFactory(ConnectionManager repo, String bookId, A1.g_2 scope) {
        this.repository = repo;
        this.bookId = bookId;
        this.scope = scope;
    }

    @Override
    public final androidx.lifecycle.T_2 b(Class clazz) {
        // clazz is ignored. Each call builds a new ReaderViewModel from the stored repository,
        // bookId and scope.
        return new ReaderViewModel(repository, bookId, scope);
    }
}
