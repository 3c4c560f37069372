/*
 * Asks the book API for alternate chapters of one book. It encodes the chapter title and index as
 * JSON, posts them to the book's alternate-chapter path through the repository's client, and
 * returns the results of the parsed response. The whole request runs inside one invokeSuspend call
 * with a blocking OkHttp execute, so the coroutine keeps no state between resumptions. Connection
 * errors, access-login pages, 401, other non-success codes and unparsable bodies each map to their
 * own exception. Once a response exists, it is closed on both the success and the failure path.
 */
package app.galverex;

import app.api.dto.AlternateChapterRequest;
import app.api.dto.AlternateChapterResponse;
import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.ImportBody;
import app.api.dto.NetworkException;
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
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.util.HashUtils;

import java.io.IOException;

public final class AlternateChapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the API client through its database field; the other three fields are the captured
     * arguments of the request.
     */
    public final BookRepository repository;
    public final String bookId;
    public final int chapterIndex;
    public final String chapterTitle;

    public AlternateChapterCoroutine(BookRepository bookRepository, String bookId, int chapterIndex, String chapterTitle, Continuation continuation) {
        // The arity 2 matches Function2: the scope plus the continuation.
        super(2, continuation);
        this.repository = bookRepository;
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invocation runs on a fresh copy bound to the caller's continuation, started with
        // Unit as its first resume value.
        return ((AlternateChapterCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        int i = this.chapterIndex;
        String str2 = this.chapterTitle;
        // Copies all four captured values, so reusing this lambda never shares an instance between
        // concurrent calls.
        return new AlternateChapterCoroutine(this.repository, this.bookId, i, str2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows at once if the value passed in is a failure result, before any network work
            // starts.
            ResultKt.throwOnFailure(obj);
            BookApiClient bookApiClient = this.repository.database;
            String id = this.bookId;
            // A null id or title throws here, before a request is built.
            Intrinsics.checkNotNullParameter(id, "bookId");
            String title = this.chapterTitle;
            Intrinsics.checkNotNullParameter(title, "chapterTitle");
            KSerializer serializer = AlternateChapterRequest.Companion.serializer();
            AlternateChapterRequest alternateChapterRequest = new AlternateChapterRequest(title, this.chapterIndex);
            Json apiJson = bookApiClient.apiJson;
            String encodeToString = apiJson.encodeToString(serializer, alternateChapterRequest);
            // The id goes through encodePathSegment and is then placed between the fixed prefix
            // and the fixed suffix of the path.
            Request request = bookApiClient.buildRequest(HashUtils.concat("/api/books/", BookApiClient.encodePathSegment(id), "/alternate-chapter"), new ImportBody(encodeToString, 2));
            OkHttpClient client = bookApiClient.client;
            Response response;
            try {
                // execute blocks this thread until a response arrives. An IOException becomes a
                // NetworkException carrying a fixed message, with the cause kept.
                response = client.newCall(request).execute();
            } catch (IOException e) {
                throw new NetworkException("\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7f51\u7edc", e);
            }
            // Taken from the response rather than the built request, because OkHttp reports the
            // final request after redirects. The login checks therefore see where the call
            // actually ended.
            Request sentRequest = response.request();
            Object decoded;
            try {
                ResponseBody body = response.body();
                // The whole body is read into memory. A missing body counts as empty text, so the
                // checks and the parser below never see null.
                String text = body != null ? body.string() : null;
                if (text == null) {
                    text = "";
                }
                String contentType = response.header("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
                HttpUrl url = sentRequest.url();
                String path = url.encodedPath();
                String host = url.host();
                // All of these matches ignore case.
                boolean accessLogin = StringsKt.contains(path, "/cdn-cgi/access/login", true);
                int code = response.code();
                // a Cloudflare Access login page instead of the API response
                if (accessLogin || StringsKt.endsWith(host, "cloudflareaccess.org", true)
                        || StringsKt.contains(contentType, "text/html", true) && StringsKt.contains(text, "Cloudflare Access", true)) {
                    // This runs before the 401 check, so an access login page that comes back as
                    // 401 raises this ApiException with an empty detail, not
                    // UnauthorizedException. The HTML test needs both an HTML content type and the
                    // phrase in the body.
                    throw new ApiException(code,
                            "\u8be5\u5730\u5740\u53d7 Cloudflare Access \u4fdd\u62a4\uff0cAPK \u65e0\u6cd5\u5b8c\u6210\u7f51\u9875\u767b\u5f55\u3002\u8bf7\u4e3a /api/* \u914d\u7f6e\u514d\u7f51\u9875\u767b\u5f55\u7684 API \u8bbf\u95ee\uff0c\u6216\u6539\u7528\u53ef\u76f4\u8fde\u7684\u670d\u52a1\u5668\u5730\u5740\u3002",
                            "");
                }
                if (code == 401) {
                    throw new UnauthorizedException();
                }
                // Only 2xx codes count as success here.
                if (!response.isSuccessful()) {
                    String message = bookApiClient.extractErrorMessage(text);
                    // When no message can be extracted, a fixed text that embeds the status code
                    // is shown; a 503 reply shows 503 inside it.
                    String shown = message == null ? "\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message;
                    throw new ApiException(code, shown, BookApiClient.errorDetail(bookApiClient, text));
                }
                try {
                    // Reached only for 2xx replies that are not login pages. Any decoding
                    // exception, such as a malformed body or a missing field, becomes an
                    // ApiException with a fixed message and an empty detail.
                    decoded = apiJson.decodeFromString(AlternateChapterResponse.Companion.serializer(), text);
                } catch (Exception e) {
                    throw new ApiException(code,
                            "\u670d\u52a1\u5668\u8fd4\u56de\u4e86\u65e0\u6cd5\u89e3\u6790\u7684\u6570\u636e", "");
                }
            } catch (Throwable failure) {
                try {
                    // Rethrows the original failure after closing the response. closeFinally
                    // attaches any error from close to it as a suppressed exception.
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(response, failure);
                }
            }
            // Success path: closes the response with no cause before returning.
            CloseableKt.closeFinally(response, null);
            return ((AlternateChapterResponse) decoded).results;
        } catch (Throwable thrown) {
            // Every throwable, checked types included, leaves unchanged, so callers see the exact
            // exception raised above.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them, as the Kotlin source does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, so the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
