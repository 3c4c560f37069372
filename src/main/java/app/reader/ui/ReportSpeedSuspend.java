/*
 * Posts the held source-candidate speed results for the view model's current book to the server
 * and checks the reply. i gets a fresh instance from l, bound to the same repository and
 * candidates, and then runs n. n serializes the candidates, sends a blocking POST and turns each
 * kind of failure into a typed exception. Checks run in a fixed order: Cloudflare Access login
 * page first, then 401, then other failure codes, then parsing the body.
 */
package app.reader.ui;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.ImportBody;
import app.api.dto.NetworkException;
import app.api.dto.SpeedReportRequest;
import app.api.dto.SpeedReportResponse;
import app.api.dto.UnauthorizedException;
import java.io.IOException;
import java.util.List;

// 将书源候选的测速结果上报到服务端。
public final class ReportSpeedSuspend extends k2.i_2 implements r2.e_2 {
    /**
     * Passed unchanged into SpeedReportRequest, so this list becomes the JSON request body.
     */
    public final List $candidates;
    public final ReaderViewModel $repository;

    public ReportSpeedSuspend(ReaderViewModel readerRepository, List list, i2.d_2 continuation) {
        super(2, continuation);
        this.$repository = readerRepository;
        this.$candidates = list;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // l ignores the value argument and copies only the repository, the candidates and the new
        // continuation.
        ReportSpeedSuspend reportSpeedSuspend = (ReportSpeedSuspend) l((i2.d_2) obj2, (D2.D_2) obj);
        Object unit = e2.z_2.a;
        reportSpeedSuspend.n(unit);
        return unit;
    }

    @Override
    public final i2.d_2 l(i2.d_2 continuation, Object value) {
        return new ReportSpeedSuspend(this.$repository, this.$candidates, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            e2.a_2.e(obj);
            ReaderViewModel repository = this.$repository;
            BookApiClient bookApiClient = repository.database.api;
            String bookId = repository.bookId;
            List list = this.$candidates;
            String encodeToString = bookApiClient.codec.encodeToString(SpeedReportRequest.Companion.serializer(), new SpeedReportRequest(list));
            // The book id is URL-encoded so characters such as slashes cannot change the path
            // segments.
            String path = A1.d_2.j("/api/books/", BookApiClient.urlEncode(bookId), "/source-candidates/report-speed");
            okhttp3.Request request = bookApiClient.buildPostRequest(path, new ImportBody(encodeToString, 2));
            okhttp3.Response response;
            try {
                // execute blocks the calling thread; an IOException means no response at all, so
                // it becomes a NetworkException.
                response = bookApiClient.client.newCall(request).execute();
            } catch (IOException e) {
                throw new NetworkException("无法连接服务器，请检查地址与网络", e);
            }
            // response.request() is the request after any redirects, so a redirect to the Access
            // login page is seen in this URL's path and host.
            okhttp3.Request finalRequest = response.request();
            try {
                okhttp3.ResponseBody body = response.body();
                // A missing body is treated as empty text, so the substring checks and parsing
                // below always get a string.
                String bodyText = body != null ? body.string() : null;
                if (bodyText == null) {
                    bodyText = "";
                }
                String contentType = response.header("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
                String urlPath = finalRequest.url().encodedPath();
                String host = finalRequest.url().host();
                boolean isAccessLogin = A2.o_2.Z(urlPath, "/cdn-cgi/access/login", true);
                int code = response.code();
                // 被 Cloudflare Access 拦截时返回的是登录页而不是接口数据
                if (isAccessLogin || A2.v_2.O(host, "cloudflareaccess.org", true)
                        || A2.o_2.Z(contentType, "text/html", true) && A2.o_2.Z(bodyText, "Cloudflare Access", true)) {
                    throw new ApiException(code, "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。", "");
                }
                // This comes after the Access check, so a 401 from an Access-protected host still
                // reports the Access message.
                if (code == 401) {
                    throw new UnauthorizedException();
                }
                if (!response.isSuccessful()) {
                    String strParseErrorDetail = bookApiClient.parseErrorDetail(bodyText);
                    if (strParseErrorDetail == null) {
                        // If no detail can be parsed, for example from a 503 with an HTML body,
                        // the message becomes 请求失败（503）.
                        strParseErrorDetail = "请求失败（" + code + "）";
                    }
                    throw new ApiException(code, strParseErrorDetail, BookApiClient.extractErrorMessage(bookApiClient, bodyText));
                }
                try {
                    // The decoded response is discarded; decoding only confirms that the body has
                    // the expected shape.
                    bookApiClient.codec.decodeFromString(SpeedReportResponse.Companion.serializer(), bodyText);
                } catch (Exception e) {
                    throw new ApiException(code, "服务器返回了无法解析的数据", "");
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    // The original failure is rethrown unchanged after the response and the
                    // failure are passed to p2.b_2.e.
                    p2.b_2.e(response, failure);
                }
            }
            p2.b_2.e(response, null);
            return e2.z_2.a;
        } catch (Throwable th) {
            // Checked exceptions are rethrown as they are, so n need not declare them.
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates without wrapping.
        throw (T) thrown;
    }
}
