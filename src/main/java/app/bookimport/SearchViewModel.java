/*
 * Keeps one BookSearchUiState in a state holder, wrapped in a G2.G as uiState, and starts online
 * search, local search and import tasks in the view model's scope. Each action reads the current
 * state, returns early on its guard, writes an updated copy, cancels the previous job of its kind
 * and starts a new task. Online and local search share searchJob, so starting either cancels the
 * other; import uses its own importJob.
 */
package app.bookimport;

import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.api.dto.ApiException;
import app.api.dto.BookSearchCandidateDto;
import app.api.dto.NetworkException;
import app.api.dto.UnauthorizedException;
import app.ConnectionManager;
import app.db.dao.ReaderController;
import app.db.dao.SourceQueryCallable;
import com.valsanor.reader.data.db.AppDatabase_Impl;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

/**
 * 书架「搜索 / 导入」对话框的状态与操作。
 */
public final class SearchViewModel extends ViewModel {
    // 在线搜索或本地查找的当前任务，启动新任务前先取消旧任务
    public Job searchJob;
    /**
     * Import job handle. A previous import is cancelled before a new one starts, though
     * applyResult already returns early while importingKey is non-empty.
     */
    public Job importJob;
    // 每次启动新一轮在线搜索时递增，用来在回调里识别是否为最新一轮
    public int searchId;
    public final ConnectionManager container;
    public final G2.b0_2<BookSearchUiState> state;
    public final G2.G uiState;

    public SearchViewModel(ConnectionManager container) {
        super();
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
        EmptyList emptyList;
        // Initial state: empty strings, false flags, zero counts, an empty list and an empty set,
        // and null for the rest. The same EmptyList instance fills both list slots.
        this.state = G2.M_2.c(new BookSearchUiState("", "", false, 0, 0, null, emptyList = EmptyList.INSTANCE, false,
                "", "", "", null, false, false, false, emptyList, EmptySet.INSTANCE, "", null));
        this.uiState = new G2.G(this.state);
        // 在 ViewModel 作用域内持续观察本地书源数量
        ReaderController dao = container.getDaoHolder().getLocalSourceDao();
        B1.y_2 query = B1.y_2.d("SELECT COUNT(*) FROM local_sources", 0);
        // Lists the table the query reads; keep it in step with the SQL if the query moves to
        // another table.
        String[] tables = {"local_sources"};
        SourceQueryCallable callable = new SourceQueryCallable(dao, query, 0);
        AppDatabase_Impl db = (AppDatabase_Impl) dao.database;
        B1.d_2 block = new B1.d_2(db, tables, callable, null);
        // Started in viewModelScope, so it stops when the view model is cleared; no handle to it
        // is kept here.
        G2.M_2.n(new G2.H(block), ViewModelKt.getViewModelScope(this), G2.Q_2.a, 0);
    }

    /**
     * Checks run in order and the first matching type wins. A 404 ApiException gets a fixed expiry
     * message, and other ApiExceptions return serverMessage as it is. Only the network branch and
     * the final branch fall back to a fixed text when getMessage() is null.
     */
    public static final String errorMessage(SearchViewModel viewModel, Exception e) {
        String s;
        if (e instanceof UnauthorizedException) {
            s = "登录已失效，请重新登录";
        } else if (e instanceof NetworkException) {
            String message = e.getMessage();
            s = message != null ? message : "无法连接服务器，请检查地址与网络";
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.statusCode == 404) {
                s = "搜索任务已过期，请重新搜索";
            } else {
                s = apiException.serverMessage;
            }
        } else {
            String message_2 = e.getMessage();
            s = message_2 != null ? message_2 : "未知错误";
        }
        return s;
    }

    public final void applyResult(BookSearchCandidateDto candidate, boolean force) {
        G2.b0_2 state = this.state;
        BookSearchUiState value = (BookSearchUiState) state.getValue();
        // 已有导入进行中或候选不可用时不处理
        if (value.importingKey.length() > 0 || candidate.disabled) {
            return;
        }
        // The candidate key, an empty import error and no piracy prompt are supplied; the trailing
        // mask keeps every other field from the current state.
        BookSearchUiState updated = BookSearchUiState.copy(value, null, null, false, 0, 0, null, null, false,
                null, candidate.sourceKey(), "", null, false, false, null, null, null, null, 260607);
        // The state is written before the task starts, so a second call made meanwhile sees the
        // update and returns early. The task itself receives the older snapshot in value, not
        // updated.
        state.m(null, updated);
        Job job = this.importJob;
        if (job != null) {
            job.cancel(null);
        }
        this.importJob = D2.G.r(ViewModelKt.getViewModelScope(this), null, null,
                new ImportTask(this, candidate, value, force, null), 3);
    }

    public final void search() {
        G2.b0_2 state = this.state;
        BookSearchUiState value = (BookSearchUiState) state.getValue();
        String title = A2.o_2.B0(value.title).toString();
        String author = A2.o_2.B0(value.author).toString();
        // Returns when both processed fields are empty, so an author alone is enough to search. It
        // also returns while a search is already marked as running.
        if (title.length() == 0 && author.length() == 0 || value.searching) {
            return;
        }
        // Incremented only here; searchLocal leaves it unchanged, and LocalSearchTask receives no
        // round number.
        int id = ++searchId;
        Job job = searchJob;
        if (job != null) {
            job.cancel(null);
        }
        BookSearchUiState updated = BookSearchUiState.copy(value, null, null, true, 0, 0, null,
                EmptyList.INSTANCE, false, "", null, "", null, false, false, null, null, null, null, 516611);
        state.m(null, updated);
        searchJob = D2.G.r(ViewModelKt.getViewModelScope(this), null, null,
                new OnlineSearchTask(this, id, title, author, null), 3);
    }

    public final void searchLocal() {
        G2.b0_2 state = this.state;
        BookSearchUiState value = (BookSearchUiState) state.getValue();
        String title = A2.o_2.B0(value.title).toString();
        // Only the title is required here, unlike search(), and the guard checks localSearching
        // rather than searching.
        if (title.length() == 0 || value.localSearching) {
            return;
        }
        Job job = searchJob;
        if (job != null) {
            // Cancels whichever search started last, online or local, because both are stored in
            // searchJob.
            job.cancel(null);
        }
        BookSearchUiState updated = BookSearchUiState.copy(value, null, null, false, 0, 0, null, null, false,
                null, null, null, null, false, true, EmptyList.INSTANCE, null, "", null, 344059);
        state.m(null, updated);
        searchJob = D2.G.r(ViewModelKt.getViewModelScope(this), null, null, new LocalSearchTask(this, title, null), 3);
    }
}
