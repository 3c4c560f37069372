package app.api.dto;

import config.ServerConfig;
import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * Client for the book server API. JSON calls go through `client`, while chapter content and speech
 * audio go through `streamClient`.
 */
public final class BookApiClient {

    public static final R2.q_2 json = c3.d_2.c(new D2.x_2(1));

    public final ServerConfig serverConfig;
    public final U2.s_2 client;
    public final U2.s_2 streamClient;
    public final R2.c_2 codec;

    public BookApiClient(ServerConfig serverConfig, U2.s_2 client, U2.s_2 streamClient) {
        this.serverConfig = serverConfig;
        this.client = client;
        this.codec = json;
        this.streamClient = streamClient;
    }

    /**
     * URLEncoder does form encoding and turns spaces into '+', which is wrong inside a path
     * segment. Example: "my book" becomes "my+book", then "my%20book". A literal '+' in the input
     * is already encoded as "%2B", so the replace only touches encoded spaces.
     */
    public static String urlEncode(String s) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode(s, "UTF-8");
        return A2.v_2.U(encoded, "+", "%20");
    }

    public static U2.v_2 buildGetRequest(BookApiClient apiClient, String path) {
        String base = A2.o_2.D0(apiClient.serverConfig.baseUrl.value(), '/') + path;
        U2.u_2 builder = new U2.u_2();
        builder.d(base);
        builder.b("Accept", "application/json");
        return builder.a();
    }

    public static final U2.q_2 jsonMediaType;

    static {
        // Reads the media type class's pattern so that class is initialised first
        Pattern mediaTypePattern = U2.q_2.c;
        jsonMediaType = o0.c_2.f0("application/json; charset=utf-8");
    }

    public U2.v_2 buildPostRequest(String path, r2.c_2 configure) {
        String base = A2.o_2.D0(serverConfig.baseUrl.value(), '/') + path;
        U2.u_2 builder = new U2.u_2();
        builder.d(base);
        builder.b("Accept", "application/json");
        configure.k(builder);
        return builder.a();
    }

    /**
     * Throws [UnauthorizedException] when the server answers with status 401.
     */
    private Object executeWithResponse(U2.v_2 request, M2.a_2 serializer) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        U2.x_2 response;
        try {
            response = new Y2.g_2(client, request).c();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
        // The Cloudflare checks use the URL recorded on the response, not the base URL from the
        // config.
        U2.v_2 finalRequest = response.e;
        Throwable failure = null;
        try {
            U2.y_2 responseBody = response.k;
            // The whole body is read once as text so error parsing and success decoding share it.
            // A missing body counts as "".
            String body = responseBody != null ? responseBody.e() : null;
            String bodyText = body != null ? body : "";

            String contentType = U2.x_2.a(response, "Content-Type");
            if (contentType == null) contentType = "";
            String encodedPath = ((U2.o_2) finalRequest.c).b();
            String host = ((U2.o_2) finalRequest.c).d;
            // && binds tighter than ||, so a path or host match is enough on its own. An HTML
            // content type only counts when the body also contains "Cloudflare Access".
            boolean looksLikeCloudflareAccess =
                A2.o_2.Z(encodedPath, "/cdn-cgi/access/login", true) ||
                A2.v_2.O(host, "cloudflareaccess.org", true) ||
                A2.o_2.Z(contentType, "text/html", true) &&
                A2.o_2.Z(bodyText, "Cloudflare Access", true);

            int code = response.h;
            // This check comes before the status checks. Otherwise a login page served with 200
            // would be reported as unparseable data, and one served with 401 as a plain
            // unauthorized error.
            if (looksLikeCloudflareAccess) {
                throw new ApiException(
                    code,
                    "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。",
                    ""
                );
            }

            if (code == 401) {
                throw new UnauthorizedException();
            }
            if (!response.b()) {
                String detail = parseErrorDetail(bodyText);
                // The server's `error` field is preferred, with a generic message carrying the
                // status as the fallback. The third argument is the `code` field, or "".
                throw new ApiException(code, detail != null ? detail : "请求失败（" + code + "）", extractErrorMessage(this, bodyText));
            }
            try {
                return codec.a(serializer, bodyText);
            } catch (Exception e) {
                throw new ApiException(code, "服务器返回了无法解析的数据", "");
            }
        } catch (Throwable t) {
            // The throwable is recorded and rethrown unchanged, so the finally step gets it. On
            // success that step gets null.
            failure = t;
            throw t;
        } finally {
            p2.b_2.e(response, failure);
        }
    }

    /**
     * Returns null when the body does not decode as ErrorResponse or when i0 rejects the `error`
     * value, so callers can fall back to their own message.
     */
    public String parseErrorDetail(String message) {
        String detail = null;
        try {
            ErrorResponse err = (ErrorResponse) codec.a(ErrorResponse.Companion.serializer(), message);
            String value = err.error;
            if (!A2.o_2.i0(value)) {
                detail = value;
            }
        } catch (Exception ignored) {
        }
        return detail;
    }

    /**
     * Despite the name, this returns the `code` field of ErrorResponse, not its message. It
     * returns "" on a decode failure, a null field, or a value rejected by i0.
     */
    public static String extractErrorMessage(BookApiClient apiClient, String body) {
        String message = "";
        try {
            ErrorResponse err = (ErrorResponse) apiClient.codec.a(ErrorResponse.Companion.serializer(), body);
            String value = err.code;
            if (value != null) {
                if (A2.o_2.i0(value)) {
                    value = null;
                }
                if (value != null) {
                    message = value;
                }
            }
        } catch (Exception ignored) {
        }
        return message;
    }

    public HealthResponse getHealth() throws NetworkException, ApiException, UnauthorizedException, EOFException {
        U2.v_2 request = buildGetRequest(this, "/api/health");
        return (HealthResponse) executeWithResponse(request, HealthResponse.Companion.serializer());
    }

    public void login(String username, String password) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        String bodyStr = codec.b(LoginRequest.Companion.serializer(),
            new LoginRequest(A2.o_2.B0(username).toString(), password));
        U2.v_2 request = buildPostRequest("/api/auth/login",
            new ImportBody(bodyStr, 2));
        LoginResponse resp = (LoginResponse) executeWithResponse(request, LoginResponse.Companion.serializer());
    }

    public SessionResponse getSession() throws NetworkException, ApiException, UnauthorizedException, EOFException {
        U2.v_2 request = buildGetRequest(this, "/api/auth/session");
        return (SessionResponse) executeWithResponse(request, SessionResponse.Companion.serializer());
    }

    public LoginResponse register(String username, String password) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        String bodyStr = codec.b(LoginRequest.Companion.serializer(),
            new LoginRequest(A2.o_2.B0(username).toString(), password));
        U2.v_2 request = buildPostRequest("/api/auth/register",
            new ImportBody(bodyStr, 2));
        return (LoginResponse) executeWithResponse(request, LoginResponse.Companion.serializer());
    }

    public DirectPlanResponse fetchDirectChapter(String bookId, int chapterIndex) throws NetworkException, ApiException, UnauthorizedException, EOFException, UnsupportedEncodingException {
        String encodedId = urlEncode(bookId);
        // The book id is percent-encoded. The chapter index is written as a plain decimal.
        U2.v_2 request = buildGetRequest(this, "/api/books/" + encodedId + "/chapters/" + chapterIndex + "/direct");
        return (DirectPlanResponse) executeWithResponse(request, DirectPlanResponse.Companion.serializer());
    }

    /**
     * This repeats the error handling of executeWithResponse, but sends the request on
     * streamClient.
     */
    public ChapterContentDto fetchChapter(String id, int index) throws NetworkException, ApiException, UnauthorizedException, EOFException, UnsupportedEncodingException {
        String encodedId = urlEncode(id);
        String path = "/api/books/" + encodedId + "/chapters/" + index;
        U2.v_2 request = buildGetRequest(this, path);
        U2.x_2 response;
        try {
            response = new Y2.g_2(streamClient, request).c();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
        U2.v_2 finalRequest = response.e;
        Throwable failure = null;
        try {
            U2.y_2 responseBody = response.k;
            String body = responseBody != null ? responseBody.e() : null;
            String bodyText = body != null ? body : "";

            String contentType = U2.x_2.a(response, "Content-Type");
            if (contentType == null) contentType = "";
            String encodedPath = ((U2.o_2) finalRequest.c).b();
            String host = ((U2.o_2) finalRequest.c).d;
            boolean looksLikeCloudflareAccess =
                A2.o_2.Z(encodedPath, "/cdn-cgi/access/login", true) ||
                A2.v_2.O(host, "cloudflareaccess.org", true) ||
                A2.o_2.Z(contentType, "text/html", true) &&
                A2.o_2.Z(bodyText, "Cloudflare Access", true);

            int code = response.h;
            if (looksLikeCloudflareAccess) {
                throw new ApiException(
                    code,
                    "该地址受 Cloudflare Access 保护，APK 无法完成网页登录。请为 /api/* 配置免网页登录的 API 访问，或改用可直连的服务器地址。",
                    ""
                );
            }

            if (code == 401) {
                throw new UnauthorizedException();
            }
            if (!response.b()) {
                String detail = parseErrorDetail(bodyText);
                throw new ApiException(code, detail != null ? detail : "请求失败（" + code + "）", extractErrorMessage(this, bodyText));
            }
            try {
                return (ChapterContentDto) codec.a(ChapterContentDto.Companion.serializer(), bodyText);
            } catch (Exception e) {
                throw new ApiException(code, "服务器返回了无法解析的数据", "");
            }
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            p2.b_2.e(response, failure);
        }
    }

    /**
     * Unlike the JSON calls, this has no Cloudflare check. On success it returns the raw body
     * bytes undecoded.
     */
    public byte[] synthesizeSpeech(String text, String voiceId) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        String bodyStr = codec.b(TtsAudioRequest.Companion.serializer(),
            new TtsAudioRequest(text, voiceId));
        U2.v_2 request = buildPostRequest("/api/tts/local/audio",
            new ImportBody(bodyStr, 1));

        U2.x_2 response;
        try {
            response = new Y2.g_2(streamClient, request).c();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
        int code = response.h;
        Throwable failure = null;
        try {
            if (code == 401) {
                throw new UnauthorizedException();
            }
            // An error body is parsed only for its `error` field, and the fallback message does
            // not include the status.
            if (!response.b()) {
                String message = response.k != null ? response.k.e() : "";
                String detail = parseErrorDetail(message != null ? message : "");
                throw new ApiException(code,
                    detail != null ? detail : "服务端语音生成失败", "");
            }
            U2.y_2 body = response.k;
            // This check runs only after the status has passed, so an empty error response still
            // reports the status error.
            if (body == null) {
                throw new ApiException(code, "服务端返回了空音频", "");
            }
            return body.a();
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            p2.b_2.e(response, failure);
        }
    }

    public ProgressResponse getProgress(String id) throws NetworkException, ApiException, UnauthorizedException, EOFException, UnsupportedEncodingException {
        String encodedId = urlEncode(id);
        U2.v_2 request = buildGetRequest(this, "/api/books/" + encodedId + "/progress");
        return (ProgressResponse) executeWithResponse(request, ProgressResponse.Companion.serializer());
    }
}
