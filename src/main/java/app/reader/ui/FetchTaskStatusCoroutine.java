/*
 * Fetches the record of a source-candidates task, using the taskId carried by a
 * SourceCandidatesTaskStartedDto under the view model's book, and returns it decoded as
 * SourceCandidatesTaskDto without suspending. invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit. The request comes from newGetRequest, with both ids passed through
 * encodeSegment. Response handling repeats FetchSourceCandidatesCoroutine step for step: access
 * login page, 401, other failure status, undecodable body, success. The two classes give the same
 * errors only while both are edited together. Every exception leaves through sneakyThrow
 * unchanged.
 */
package app.reader.ui;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.NetworkException;
import app.api.dto.SourceCandidatesTaskDto;
import app.api.dto.SourceCandidatesTaskStartedDto;
import app.api.dto.UnauthorizedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FetchTaskStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;
    // Only its taskId is read; the rest of the started-task DTO is not used here.
    public final SourceCandidatesTaskStartedDto task;

    public FetchTaskStatusCoroutine(ReaderViewModel viewModel, SourceCandidatesTaskStartedDto task,
                                    Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.task = task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchTaskStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Passes the same view model and task on; only the continuation differs.
        return new FetchTaskStatusCoroutine(this.viewModel, this.task, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ReaderViewModel viewModel = this.viewModel;
            BookApiClient api = viewModel.database.api;
            // Read before the null checks; the check on bookId runs first, so when both are null
            // the reported name is bookId.
            String taskId = this.task.taskId;
            String bookId = viewModel.bookId;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            // Book id and task id are encoded separately and placed between the fixed path parts,
            // ending in /source-candidates/tasks/<taskId>.
            Request request = BookApiClient.newGetRequest(api, "/api/books/" + BookApiClient.encodeSegment(bookId)
                    + "/source-candidates/tasks/" + BookApiClient.encodeSegment(taskId));
            OkHttpClient client = api.client;
            Response response;
            try {
                // Keeps the IOException handler legal; the call does not declare it.
                if (false) {
                    throw (IOException) null;
                }
                response = new Y2.g_2(client, request).c();
            } catch (IOException e) {
                // Only IOException is wrapped, with its cause kept; other exceptions from the call
                // propagate as they are.
                throw new NetworkException("\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7f51\u7edc",
                        e);
            }
            // Taken from the response so that the host and path checks below see the URL after any
            // redirects.
            Request sentRequest = response.request();
            Throwable failure = null;
            try {
                ResponseBody responseBody = response.body();
                // A missing body is treated like an empty one: both yield "".
                String body = responseBody != null ? responseBody.string() : null;
                if (body == null) {
                    body = "";
                }
                String contentType = response.header("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
                String path = sentRequest.url().encodedPath();
                String host = sentRequest.url().host();
                // Every match ignores case. The HTML content-type test and the marker-text test
                // must both hold, because && binds before ||.
                boolean loginPage = StringsKt.contains(path, "/cdn-cgi/access/login", true);
                int code = response.code();
                // A Cloudflare Access login page answered instead of the API.
                if (loginPage || StringsKt.endsWith(host, "cloudflareaccess.org", true)
                        || StringsKt.contains(contentType, "text/html", true) && StringsKt.contains(body, "Cloudflare Access", true)) {
                    // Checked ahead of the status code, so a login page returned with 401 is still
                    // reported as this ApiException with its real code.
                    throw new ApiException(code,
                            "\u8be5\u5730\u5740\u53d7 Cloudflare Access \u4fdd\u62a4\uff0cAPK \u65e0\u6cd5\u5b8c\u6210\u7f51\u9875\u767b\u5f55\u3002\u8bf7\u4e3a /api/* \u914d\u7f6e\u514d\u7f51\u9875\u767b\u5f55\u7684 API \u8bbf\u95ee\uff0c\u6216\u6539\u7528\u53ef\u76f4\u8fde\u7684\u670d\u52a1\u5668\u5730\u5740\u3002",
                            "");
                }
                // Must stay before isSuccessful, or a 401 would become an ordinary ApiException.
                if (code == 401) {
                    throw new UnauthorizedException();
                }
                if (!response.isSuccessful()) {
                    String message = api.extractErrorMessage(body);
                    // Falls back to a fixed text with the status code embedded, such as 404, when
                    // extractErrorMessage finds no message in the body.
                    String error = message == null ? "\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message;
                    throw new ApiException(code, error, BookApiClient.errorDetail(api, body));
                }
                Object decoded;
                try {
                    // Decodes with api.json, the same instance that encodes requests in the other
                    // fetch coroutine. Any parse error, including an empty 2xx body, is replaced
                    // by an ApiException with an empty detail.
                    decoded = api.json.decodeFromString(SourceCandidatesTaskDto.Companion.serializer(), body);
                } catch (Exception e) {
                    throw new ApiException(code,
                            "\u670d\u52a1\u5668\u8fd4\u56de\u4e86\u65e0\u6cd5\u89e3\u6790\u7684\u6570\u636e", "");
                }
                return (SourceCandidatesTaskDto) decoded;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // The response is closed on every path; a close error is added to the exception
                // recorded in failure rather than hiding it.
                CloseableKt.closeFinally(response, failure);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Uses an unchecked cast so any Throwable, checked or not, is rethrown as is; this method
    // never returns normally.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
