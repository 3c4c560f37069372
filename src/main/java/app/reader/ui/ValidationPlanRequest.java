/*
 * Coroutine body that asks the server for a validation plan for one source candidate of the
 * current book. n serializes a SwitchSourceRequest holding the candidate's sourceId and bookUrl,
 * posts it through the API client's client rather than streamClient, and turns the reply into a
 * SourceValidationPlanDto or an exception. i copies itself through l with the same view model and
 * candidate, then runs n. Once a response exists, it goes to p2.b_2.e with null on success and
 * with the thrown object on each failure path.
 */
package app.reader.ui;

import java.io.IOException;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.ImportBody;
import app.api.dto.NetworkException;
import app.api.dto.SourceCandidateDto;
import app.api.dto.SourceValidationPlanDto;
import app.api.dto.SwitchSourceRequest;
import app.api.dto.UnauthorizedException;
import app.util.HashUtils;

/**
 * POST /api/books/{bookId}/source-validation-plan，获取指定书源的验证计划。
 */
public final class ValidationPlanRequest extends k2.i_2 implements r2.e_2 {
    public final ReaderViewModel viewModel;
    public final SourceCandidateDto source;

    public ValidationPlanRequest(ReaderViewModel readerViewModel, SourceCandidateDto sourceCandidateDto, i2.d_2 continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
        this.source = sourceCandidateDto;
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        D2.D_2 scope = (D2.D_2) coroutineScope;
        return ((ValidationPlanRequest) l((i2.d_2) continuation, scope)).n(e2.z_2.a);
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object obj) {
        return new ValidationPlanRequest(this.viewModel, this.source, continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            e2.a_2.e(result);
            BookApiClient bookApiClient = this.viewModel.database.api;
            String sourceId = this.source.sourceId;
            String bookId = this.viewModel.bookId;
            s2.k_2.f(bookId, "bookId");
            s2.k_2.f(sourceId, "sourceId");
            String bookUrl = this.source.bookUrl;
            s2.k_2.f(bookUrl, "bookUrl");
            kotlinx.serialization.KSerializer serializer = SwitchSourceRequest.Companion.serializer();
            SwitchSourceRequest requestBody = new SwitchSourceRequest(sourceId, bookUrl);
            kotlinx.serialization.json.Json codec = bookApiClient.codec;
            String json = codec.encodeToString(serializer, requestBody);
            okhttp3.Request request = bookApiClient.buildPostRequest(HashUtils.concat("/api/books/", BookApiClient.urlEncode(bookId), "/source-validation-plan"), new ImportBody(json, 2));
            okhttp3.OkHttpClient httpClient = bookApiClient.client;
            okhttp3.Response response;
            try {
                // 让编译器接受对 IOException 的捕获
                if (false) {
                    throw (IOException) null;
                }
                // The call blocks until the server answers; an IOException is rethrown as a
                // NetworkException carrying the original as its cause, while other failures from
                // execute pass through unchanged.
                response = httpClient.newCall(request).execute();
            } catch (IOException e) {
                throw new NetworkException("无法连接服务器，请检查地址与网络", e);
            }
            // Because OkHttp's response.request() is the request that produced the reply, the gate
            // checks below see the path and host after any redirects.
            okhttp3.Request sentRequest = response.request();
            Throwable failure;
            // Reading the body, inspecting headers and URL, and checking and decoding each catch
            // any Throwable into failure and leave the block, so every error funnels into the
            // try/finally below.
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
                    // A null body is treated as empty text, so the gate check, parseErrorDetail
                    // and the decoder all receive a string.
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
                    // Checks run in this order: access gate, then 401, then any non-2xx code, then
                    // decoding, so a gated reply never turns into UnauthorizedException even with
                    // status 401.
                    if (isAccessLoginPath || A2.v_2.O(host, "cloudflareaccess.org", true)
                            || A2.o_2.Z(contentType, "text/html", true) && A2.o_2.Z(bodyText, "Cloudflare Access", true)) {
                        throw new ApiException(status, "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。", "");
                    }
                    if (status == 401) {
                        throw new UnauthorizedException();
                    }
                    if (!response.isSuccessful()) {
                        String strParseErrorDetail = bookApiClient.parseErrorDetail(bodyText);
                        // When parseErrorDetail finds nothing, the message names the status, for
                        // example 请求失败（404） for a 404.
                        String message = strParseErrorDetail == null ? "请求失败（" + status + "）" : strParseErrorDetail;
                        throw new ApiException(status, message, BookApiClient.extractErrorMessage(bookApiClient, bodyText));
                    }
                    try {
                        parsed = codec.decodeFromString(SourceValidationPlanDto.Companion.serializer(), bodyText);
                    } catch (Exception unused) {
                        throw new ApiException(status, "服务器返回了无法解析的数据", "");
                    }
                } catch (Throwable t) {
                    failure = t;
                    break closeOnFailure;
                }
                p2.b_2.e(response, null);
                return (SourceValidationPlanDto) parsed;
            }
            try {
                // Throwing from inside try makes the finally give p2.b_2.e the same failure before
                // it propagates.
                throw failure;
            } finally {
                p2.b_2.e(response, failure);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to an erased T lets a checked Throwable escape n without a throws clause;
     * the declared return type only allows the throw sneakyThrow(...) form at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
