/*
 * Sends the book being imported to the server and returns the parsed ImportResponse. The title,
 * author and chapters are taken from a LibraryUiState snapshot, serialized as an ImportRequest and
 * posted to /api/books/import-structured with a blocking OkHttp call. The response is checked in a
 * fixed order: a Cloudflare Access login page, then 401, then any other non-success code, then
 * JSON decoding. Each failure becomes a NetworkException, UnauthorizedException or ApiException,
 * and the response is closed on both the success path and the failure path.
 */
package app.bookimport;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.ImportChapterDto;
import app.api.dto.ImportRequest;
import app.api.dto.ImportResponse;
import app.api.dto.NetworkException;
import app.api.dto.ImportBody;
import app.api.dto.UnauthorizedException;
import app.parsing.BookChapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import java.io.IOException;
import java.util.ArrayList;

public final class ImportBookSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryViewModel $owner;
    public final LibraryUiState $bookInfo;

    public ImportBookSuspend(LibraryViewModel $owner, LibraryUiState $bookInfo, Continuation $completion) {
        super(2, $completion);
        this.$owner = $owner;
        this.$bookInfo = $bookInfo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        return ((ImportBookSuspend) create(coroutineScope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImportBookSuspend(this.$owner, this.$bookInfo, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            BookApiClient bookApiClient = this.$owner.container.api;
            LibraryUiState bookInfo = this.$bookInfo;
            String title = bookInfo.importTitle;
            // When the check on importTitle holds, a fixed default title is used instead.
            if (A2.o_2.i0(title)) {
                title = "未命名书籍";
            }
            String author = A2.o_2.B0(bookInfo.importAuthor).toString();
            Iterable list;
            // collectionSizeOrDefault presizes the list to the chapter count, or to 10 if
            // importChapters is not a Collection.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list = bookInfo.importChapters, 10));
            for (BookChapter it : (Iterable<BookChapter>) list) {
                // Only each chapter's title and content are sent.
                arrayList.add(new ImportChapterDto(it.title, it.content));
            }
            ImportRequest importRequest = new ImportRequest(title, author, arrayList);
            KSerializer serializer = ImportRequest.Companion.serializer();
            Json json = bookApiClient.json;
            String body = json.encodeToString(serializer, importRequest);
            Request request = bookApiClient.postRequest("/api/books/import-structured", new ImportBody(body, 2));
            OkHttpClient httpClient = bookApiClient.httpClient;
            Response response;
            try {
                // Lets the compiler accept the IOException catch below
                if (false) {
                    throw (IOException) null;
                }
                // execute() blocks the current thread until the response arrives; an IOException
                // here becomes a NetworkException with e as its cause.
                response = httpClient.newCall(request).execute();
            } catch (IOException e) {
                throw new NetworkException("\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7f51\u7edc",
                        e);
            }
            // response.request() is the request that produced this response after any redirects,
            // so the path and host checks below see where the call finally ended up.
            Request sentRequest = response.request();
            Throwable failure;
            // Every failure after the response exists leaves this block with failure set. As a
            // result, the response is closed exactly once, either just before the success return
            // or in the finally below.
            failed: {
                String text;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        text = responseBody.string();
                    } else {
                        text = null;
                    }
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                String contentType;
                String host;
                boolean accessLoginPage;
                try {
                    // A missing body is read as an empty string, so the checks and the decode
                    // below never see null.
                    if (text == null) {
                        text = "";
                    }
                    contentType = response.header("Content-Type");
                    if (contentType == null) {
                        contentType = "";
                    }
                    String path = sentRequest.url().encodedPath();
                    host = sentRequest.url().host();
                    accessLoginPage = A2.o_2.Z(path, "/cdn-cgi/access/login", true);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                int code = response.code();
                Object parsed;
                try {
                    // Cloudflare Access answers with its own login page instead of the API
                    if (accessLoginPage || A2.v_2.O(host, "cloudflareaccess.org", true)
                            || A2.o_2.Z(contentType, "text/html", true) && A2.o_2.Z(text, "Cloudflare Access", true)) {
                        throw new ApiException(code,
                                "\u8be5\u5730\u5740\u53d7 Cloudflare Access \u4fdd\u62a4\uff0cAPK \u65e0\u6cd5\u5b8c\u6210\u7f51\u9875\u767b\u5f55\u3002\u8bf7\u4e3a /api/* \u914d\u7f6e\u514d\u7f51\u9875\u767b\u5f55\u7684 API \u8bbf\u95ee\uff0c\u6216\u6539\u7528\u53ef\u76f4\u8fde\u7684\u670d\u52a1\u5668\u5730\u5740\u3002",
                                "");
                    }
                    // 401 is tested before isSuccessful, so it raises UnauthorizedException rather
                    // than a general ApiException.
                    if (code == 401) {
                        throw new UnauthorizedException();
                    }
                    if (!response.isSuccessful()) {
                        String message = bookApiClient.extractErrorMessage(text);
                        // If no message can be extracted from the body, a fallback with the status
                        // code inside is used; for example, 503 yields the fixed text containing
                        // 503.
                        String error = message == null ? "\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message;
                        throw new ApiException(code, error, BookApiClient.errorDetail(bookApiClient, text));
                    }
                    try {
                        // Any decode error is replaced by an ApiException with a fixed message and
                        // empty detail, and the original exception is not kept.
                        parsed = json.decodeFromString(ImportResponse.Companion.serializer(), text);
                    } catch (Exception e) {
                        throw new ApiException(code,
                                "\u670d\u52a1\u5668\u8fd4\u56de\u4e86\u65e0\u6cd5\u89e3\u6790\u7684\u6570\u636e", "");
                    }
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                CloseableKt.closeFinally(response, null);
                return (ImportResponse) parsed;
            }
            try {
                throw failure;
            } finally {
                // closeFinally closes the response and, if close itself throws, adds that error to
                // failure as a suppressed exception.
                CloseableKt.closeFinally(response, failure);
            }
        } catch (Throwable undeclared$) {
            // The outer catch rethrows every throwable unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws its argument as an unchecked T through generic erasure. The RuntimeException return
     * type only lets callers write throw rethrow$(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
