/*
 * Coroutine body that asks the server to validate one source candidate for the current book, using
 * the chapter title found in the view model's UI state when it runs. n serializes a
 * SourceValidateOneRequest to JSON, posts it through the API client's streamClient, and turns the
 * reply into a SourceCandidateDto or an exception. i makes a fresh copy through l with the same
 * view model and candidate before calling n. Once the call has returned a response, every exit
 * passes it to p2.b_2.e, together with the failure or with null.
 */
package app.reader.ui;

import java.io.IOException;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.ImportBody;
import app.api.dto.NetworkException;
import app.api.dto.SourceCandidateDto;
import app.api.dto.SourceValidateOneRequest;
import app.api.dto.UnauthorizedException;
import app.util.HashUtils;

/**
 * POST /api/books/{bookId}/source-candidates/validate-one，用当前章节标题验证单个候选书源。
 */
public final class CandidateValidationRequest extends k2.i_2 implements r2.e_2 {
    public final ReaderViewModel viewModel;
    public final SourceCandidateDto source;

    public CandidateValidationRequest(ReaderViewModel readerViewModel, SourceCandidateDto sourceCandidateDto, i2.d_2 continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
        this.source = sourceCandidateDto;
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        D2.D_2 scope = (D2.D_2) coroutineScope;
        return ((CandidateValidationRequest) l((i2.d_2) continuation, scope)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        return new CandidateValidationRequest(this.viewModel, this.source, continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            e2.a_2.e(result);
            BookApiClient bookApiClient = this.viewModel.database.api;
            String sourceId = this.source.sourceId;
            // The title is read once, when n runs, so a chapter change after launch does not alter
            // the title that is sent.
            String chapterTitle = ((ReaderUiState) this.viewModel.uiState.getValue()).chapterTitle;
            String bookId = this.viewModel.bookId;
            s2.k_2.f(bookId, "bookId");
            s2.k_2.f(sourceId, "sourceId");
            String bookUrl = this.source.bookUrl;
            s2.k_2.f(bookUrl, "bookUrl");
            s2.k_2.f(chapterTitle, "chapterTitle");
            kotlinx.serialization.KSerializer serializer = SourceValidateOneRequest.Companion.serializer();
            SourceValidateOneRequest requestBody = new SourceValidateOneRequest(sourceId, bookUrl, chapterTitle);
            kotlinx.serialization.json.Json codec = bookApiClient.codec;
            String json = codec.encodeToString(serializer, requestBody);
            okhttp3.Request request = bookApiClient.buildPostRequest(HashUtils.concat("/api/books/", BookApiClient.urlEncode(bookId), "/source-candidates/validate-one"),
                    new ImportBody(json, 2));
            okhttp3.OkHttpClient httpClient = bookApiClient.streamClient;
            okhttp3.Response response;
            try {
                // 让编译器接受对 IOException 的捕获
                if (false) {
                    throw (IOException) null;
                }
                // OkHttp's execute() blocks, so this body holds its thread until the server
                // answers; an IOException is rethrown as a NetworkException that keeps the
                // original as its cause.
                response = httpClient.newCall(request).execute();
            } catch (IOException e) {
                throw new NetworkException("无法连接服务器，请检查地址与网络", e);
            }
            // In OkHttp, response.request() is the request that produced this response, so after
            // redirects the path and host checked below belong to the last hop.
            okhttp3.Request sentRequest = response.request();
            Throwable failure;
            // Each stage below catches any Throwable into failure and breaks out of this block, so
            // every error reaches the try/finally at the end, which hands that same throwable to
            // p2.b_2.e.
            closeOnFailure: {
                String bodyText;
                try {
                    okhttp3.ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        bodyText = responseBody.string();
                    } else {
                        bodyText = null;
                    }
                } catch (Throwable t) {
                    failure = t;
                    break closeOnFailure;
                }
                String contentType;
                String host;
                boolean isAccessLoginPath;
                try {
                    // A missing body becomes an empty string, so the checks and the decoder below
                    // get a non-null string.
                    if (bodyText == null) {
                        bodyText = "";
                    }
                    contentType = response.header("Content-Type");
                    if (contentType == null) {
                        contentType = "";
                    }
                    String path = sentRequest.url().encodedPath();
                    host = sentRequest.url().host();
                    isAccessLoginPath = A2.o_2.Z(path, "/cdn-cgi/access/login", true);
                } catch (Throwable t) {
                    failure = t;
                    break closeOnFailure;
                }
                int status = response.code();
                Object parsed;
                try {
                    // The access-gate test runs first, so a reply that matches it gets that
                    // message even when its status is 401; only after it come the 401 test, other
                    // non-2xx codes and decoding.
                    if (isAccessLoginPath || A2.v_2.O(host, "cloudflareaccess.org", true)
                            || A2.o_2.Z(contentType, "text/html", true) && A2.o_2.Z(bodyText, "Cloudflare Access", true)) {
                        throw new ApiException(status, "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。", "");
                    }
                    if (status == 401) {
                        throw new UnauthorizedException();
                    }
                    if (!response.isSuccessful()) {
                        String strParseErrorDetail = bookApiClient.parseErrorDetail(bodyText);
                        // Without a parsed detail the message falls back to the status; for
                        // example, status 503 gives 请求失败（503）.
                        String message = strParseErrorDetail == null ? "请求失败（" + status + "）" : strParseErrorDetail;
                        throw new ApiException(status, message, BookApiClient.extractErrorMessage(bookApiClient, bodyText));
                    }
                    try {
                        parsed = codec.decodeFromString(SourceCandidateDto.Companion.serializer(), bodyText);
                    } catch (Exception unused) {
                        throw new ApiException(status, "服务器返回了无法解析的数据", "");
                    }
                } catch (Throwable t) {
                    failure = t;
                    break closeOnFailure;
                }
                p2.b_2.e(response, null);
                return (SourceCandidateDto) parsed;
            }
            try {
                // Rethrowing inside try lets the finally pass the same failure to p2.b_2.e before
                // it leaves n.
                throw failure;
            } finally {
                p2.b_2.e(response, failure);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time, so any Throwable, checked or not,
     * leaves n unchanged although n declares none; the RuntimeException return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
