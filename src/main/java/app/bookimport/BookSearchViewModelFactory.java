/*
 * Creates a ViewModel chosen by kind from the single source object, ignoring the requested class:
 * kinds 0 to 2 cast source to ConnectionManager for the search, library and account models, and
 * any other kind casts it to TaskRepository for TaskViewModel.
 */
package app.bookimport;

/**
 * 各屏幕 ViewModel 的简易工厂，按 kind 创建对应的 ViewModel 并注入依赖。
 */
public final class BookSearchViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final int kind;

    public final Object source;

    public BookSearchViewModelFactory(int i, Object source) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls) {
        // A source of the wrong type for the chosen kind throws ClassCastException here.
        switch (kind) {
            case 0:
                return new SearchViewModel((app.ConnectionManager) source);
            case 1:
                return new LibraryViewModel((app.ConnectionManager) source);
            case 2:
                return new app.account.AccountViewModel((app.ConnectionManager) source);
            default:
                return new app.tasks.TaskViewModel((app.data.TaskRepository) source);
        }
    }
}
