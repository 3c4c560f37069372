/*
 * Fetches the local TTS voice list with a blocking HTTP call and returns a LocalVoicesResponse or
 * throws a typed exception. i builds a fresh instance through l and runs n with e2.z_2.a. n checks
 * the response in a fixed order: Cloudflare Access login page first, then status 401, then any
 * other unsuccessful status, then JSON decoding. The response is passed to p2.b_2.e on both the
 * failure path and the success path before n returns or throws.
 */
package tts;

import java.io.IOException;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.LocalVoicesResponse;
import app.api.dto.NetworkException;
import app.api.dto.UnauthorizedException;
import i2.d_2;

/** GET /api/tts/local/voices。失败时抛出异常。 */
public final class FetchVoicesContinuation extends k2.i_2 implements r2.e_2 {
    /**
     * Supplies the request builder, the OkHttpClient, the JSON decoder and the error-message
     * extraction used by n.
     */
    public final BookApiClient client;

    public FetchVoicesContinuation(BookApiClient client, d_2 continuation) {
        super(2, continuation);
        this.client = client;
    }

    @Override
    public final d_2 l(d_2 continuation, Object value) {
        return new FetchVoicesContinuation(this.client, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        D2.D_2 coroutineScope = (D2.D_2) scope;
        // l ignores its second argument, so the scope only serves as a cast check here.
        return ((FetchVoicesContinuation) l((d_2) continuation, coroutineScope)).n(e2.z_2.a);
    }

    @Override
    public final Object n(Object result) {
        try {
            e2.a_2.e(result);
            BookApiClient client = this.client;
            okhttp3.Request request = BookApiClient.newRequest(client, "/api/tts/local/voices");
            okhttp3.OkHttpClient httpClient = client.httpClient;
            okhttp3.Response response;
            try {
                response = httpClient.newCall(request).execute();
            } catch (Exception e) {
                // Only an IOException is wrapped in NetworkException; any other exception is
                // rethrown unchanged.
                if (!(e instanceof IOException)) {
                    throw e;
                }
                throw new NetworkException("\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7f51\u7edc",
                        (IOException) e);
            }
            okhttp3.Request sentRequest = response.request();
            Object decoded;
            try {
                okhttp3.ResponseBody body = response.body();
                // A missing body becomes an empty string, so the later checks and the decoder
                // never see null.
                String bodyText = body != null ? body.string() : null;
                if (bodyText == null) {
                    bodyText = "";
                }
                String contentType = response.header("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
                String path = sentRequest.url().encodedPath();
                String host = sentRequest.url().host();
                // The Access checks run before the status checks, so a login page is reported as
                // an ApiException with empty details even when its status is 200 or 401.
                boolean accessLogin = A2.o_2.Z(path, "/cdn-cgi/access/login", true);
                int code = response.code();
                // 被 Cloudflare Access 拦截时返回的是网页登录页
                if (accessLogin || A2.v_2.O(host, "cloudflareaccess.org", true)
                        || A2.o_2.Z(contentType, "text/html", true) && A2.o_2.Z(bodyText, "Cloudflare Access", true)) {
                    throw new ApiException(code,
                            "\u8be5\u5730\u5740\u53d7 Cloudflare Access \u4fdd\u62a4\uff0cAPK \u65e0\u6cd5\u5b8c\u6210\u7f51\u9875\u767b\u5f55\u3002\u8bf7\u4e3a /api/* \u914d\u7f6e\u514d\u7f51\u9875\u767b\u5f55\u7684 API \u8bbf\u95ee\uff0c\u6216\u6539\u7528\u53ef\u76f4\u8fde\u7684\u670d\u52a1\u5668\u5730\u5740\u3002",
                            "");
                }
                // This check comes before isSuccessful, so a 401 raises UnauthorizedException and
                // not the generic ApiException.
                if (code == 401) {
                    throw new UnauthorizedException();
                }
                if (!response.isSuccessful()) {
                    String message = client.extractErrorMessage(bodyText);
                    // If no message can be extracted, the fallback text includes the status code,
                    // for example 503.
                    String errorMessage = message == null ? "\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message;
                    throw new ApiException(code, errorMessage, BookApiClient.errorDetails(client, bodyText));
                }
                try {
                    decoded = client.json.decodeFromString(LocalVoicesResponse.Companion.serializer(), bodyText);
                } catch (Exception e) {
                    // The decoding exception is dropped, and only the status code and a fixed
                    // message with empty details are reported.
                    throw new ApiException(code,
                            "\u670d\u52a1\u5668\u8fd4\u56de\u4e86\u65e0\u6cd5\u89e3\u6790\u7684\u6570\u636e", "");
                }
            } catch (Throwable failure) {
                // The response and the failure reach p2.b_2.e before the failure is rethrown; the
                // success path at the next call passes null instead.
                p2.b_2.e(response, failure);
                throw failure;
            }
            p2.b_2.e(response, null);
            return (LocalVoicesResponse) decoded;
        } catch (Throwable undeclared) {
            // Every throwable is rethrown as is, with no wrapping, so callers catch
            // NetworkException, UnauthorizedException or ApiException directly.
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
