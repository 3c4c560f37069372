/*
 * Runs one request that starts a source-candidates task for the view model's book and a chapter
 * title, and returns the decoded SourceCandidatesTaskStartedDto without suspending. invoke builds
 * a fresh instance through create and runs invokeSuspend on it with Unit, so every call starts
 * from its own state. invokeSuspend serializes a SourceCandidatesTaskRequest with the client's
 * Json and sends it through the view model's BookApiClient. It then sorts the response in a fixed
 * order: access login page, 401, other non-success status, undecodable body, success. Every
 * exception leaves through sneakyThrow unchanged.
 */
package app.reader.ui;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.ImportBody;
import app.api.dto.NetworkException;
import app.api.dto.SourceCandidatesTaskRequest;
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
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FetchSourceCandidatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;
    public final String chapterTitle;
    // Passed unchanged as the second argument of SourceCandidatesTaskRequest; nothing else in this
    // class reads it.
    public final boolean flag;

    public FetchSourceCandidatesCoroutine(ReaderViewModel viewModel, String chapterTitle,
                                          boolean flag, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.chapterTitle = chapterTitle;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured values into a new instance, so this object can be invoked
        // repeatedly; Unit lets throwOnFailure pass at the start of invokeSuspend.
        return ((FetchSourceCandidatesCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new FetchSourceCandidatesCoroutine(this.viewModel, this.chapterTitle, this.flag,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows only if the resume value is a failure result; the Unit passed by invoke
            // always passes.
            ResultKt.throwOnFailure(obj);
            ReaderViewModel viewModel = this.viewModel;
            BookApiClient api = viewModel.database.api;
            String bookId = viewModel.bookId;
            // A null bookId fails here, before encodeSegment or any request is built; chapterTitle
            // gets the same check next.
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            String chapterTitle = this.chapterTitle;
            Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
            KSerializer serializer = SourceCandidatesTaskRequest.Companion.serializer();
            SourceCandidatesTaskRequest payload = new SourceCandidatesTaskRequest(chapterTitle, this.flag);
            Json json = api.json;
            // The same Json instance decodes the reply further down, so request and response share
            // one configuration.
            String payloadJson = json.encodeToString(serializer, payload);
            // The book id is passed through encodeSegment and joined by A1.d_2.j between the fixed
            // /api/books/ prefix and the /source-candidates/tasks suffix; the payload JSON goes
            // into an ImportBody.
            Request request = api.newRequest(
                    A1.d_2.j("/api/books/", BookApiClient.encodeSegment(bookId), "/source-candidates/tasks"),
                    new ImportBody(payloadJson, 2));
            OkHttpClient client = api.client;
            Response response;
            try {
                // Keeps the IOException handler legal; the call does not declare it.
                if (false) {
                    throw (IOException) null;
                }
                response = new Y2.g_2(client, request).c();
            } catch (IOException e) {
                // Only IOException becomes a NetworkException, which keeps the cause; other
                // exceptions from the call pass through unchanged.
                throw new NetworkException("\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7f51\u7edc",
                        e);
            }
            // Uses the request that produced this response, not the one built above, so the host
            // and path checks see the final URL after any redirects.
            Request sentRequest = response.request();
            // Holds the exception raised inside the try, so that closeFinally can attach a close
            // error to it instead of replacing it.
            Throwable failure = null;
            try {
                ResponseBody responseBody = response.body();
                // string() reads the whole body into memory; a missing body and an empty one both
                // become "" from here on.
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
                // All three tests ignore case. Because && binds tighter than ||, the third test
                // needs both an HTML content type and the marker text in the body, so a JSON error
                // that mentions the marker does not trip it.
                boolean loginPage = StringsKt.contains(path, "/cdn-cgi/access/login", true);
                int code = response.code();
                // A Cloudflare Access login page answered instead of the API.
                if (loginPage || StringsKt.endsWith(host, "cloudflareaccess.org", true)
                        || StringsKt.contains(contentType, "text/html", true) && StringsKt.contains(body, "Cloudflare Access", true)) {
                    // This runs before the 401 test, so a login page served with status 401 still
                    // gives this ApiException, with the real code and an empty detail.
                    throw new ApiException(code,
                            "\u8be5\u5730\u5740\u53d7 Cloudflare Access \u4fdd\u62a4\uff0cAPK \u65e0\u6cd5\u5b8c\u6210\u7f51\u9875\u767b\u5f55\u3002\u8bf7\u4e3a /api/* \u914d\u7f6e\u514d\u7f51\u9875\u767b\u5f55\u7684 API \u8bbf\u95ee\uff0c\u6216\u6539\u7528\u53ef\u76f4\u8fde\u7684\u670d\u52a1\u5668\u5730\u5740\u3002",
                            "");
                }
                // Tested before isSuccessful so that 401 becomes UnauthorizedException and not a
                // generic ApiException.
                if (code == 401) {
                    throw new UnauthorizedException();
                }
                if (!response.isSuccessful()) {
                    String message = api.extractErrorMessage(body);
                    // If extractErrorMessage returns null, the message falls back to a fixed text
                    // with the status code embedded, for example 503; errorDetail is built from
                    // the same raw body.
                    String error = message == null ? "\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message;
                    throw new ApiException(code, error, BookApiClient.errorDetail(api, body));
                }
                Object decoded;
                try {
                    // Any decode error, including an empty body on a 2xx reply, becomes an
                    // ApiException with the status code and an empty detail; the original
                    // exception is not kept.
                    decoded = json.decodeFromString(SourceCandidatesTaskStartedDto.Companion.serializer(), body);
                } catch (Exception e) {
                    throw new ApiException(code,
                            "\u670d\u52a1\u5668\u8fd4\u56de\u4e86\u65e0\u6cd5\u89e3\u6790\u7684\u6570\u636e", "");
                }
                return (SourceCandidatesTaskStartedDto) decoded;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Closes the response on success and on failure; the body has already been read
                // into a string by then.
                CloseableKt.closeFinally(response, failure);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows its argument through an unchecked generic cast, so checked exceptions leave
    // invokeSuspend without a throws clause. It never returns; the RuntimeException return type
    // only lets callers write throw sneakyThrow(e).
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
