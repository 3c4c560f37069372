/*
 * Wraps a book server's JSON HTTP API with OkHttp: each call builds a GET, or a POST shaped by a
 * callback, against the configured base URL, runs it synchronously, and returns a decoded DTO or
 * throws a typed exception. Most calls go through executeWithResponse on the regular client, while
 * fetchChapter and synthesizeSpeech use the second client and repeat the checks inline, speech
 * returning raw bytes. For JSON calls the body is read in full first, then checked in a fixed
 * order: Cloudflare Access gate, 401, other failing status, decoding. The last block adds
 * alternative names that only delegate.
 */
package app.api.dto;

import config.ServerConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Instances hold no mutable state after construction, so one client can serve many calls; each
 * call executes synchronously on the calling thread.
 */
public final class BookApiClient {

    /**
     * Ignoring unknown keys lets a response that carries extra fields still decode into the DTO
     * instead of throwing and becoming the unparseable-data ApiException.
     */
    public static final Json json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

    public final ServerConfig serverConfig;
    public final OkHttpClient client;
    public final OkHttpClient streamClient;
    public final Json codec;

    /**
     * The second OkHttp client is used only by fetchChapter and synthesizeSpeech. codec is the
     * shared static json, and httpClient is the same object as client.
     */
    public BookApiClient(ServerConfig serverConfig, OkHttpClient client, OkHttpClient streamClient) {
        this.serverConfig = serverConfig;
        this.client = client;
        this.codec = json;
        this.streamClient = streamClient;
        this.httpClient = client;
    }

    /**
     * URLEncoder does form encoding, where a space becomes '+' and a literal '+' becomes "%2B".
     * The result then goes to the U call with "+" and "%20". "UTF-8" is a charset every Java
     * platform must support, so the declared exception is not expected from it.
     */
    public static String urlEncode(String s) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode(s, "UTF-8");
        return A2.v_2.U(encoded, "+", "%20");
    }

    /**
     * Static form that takes the client explicitly; the Accept header asks for JSON, and an OkHttp
     * Request.Builder is GET unless told otherwise.
     */
    public static Request buildGetRequest(BookApiClient apiClient, String path) {
        String base = A2.o_2.D0(apiClient.serverConfig.baseUrl.value(), '/') + path;
        Request.Builder builder = new Request.Builder();
        builder.url(base);
        builder.header("Accept", "application/json");
        return builder.build();
    }

    public static final MediaType jsonMediaType;

    static {
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }

    /**
     * configure is invoked after Accept is set, so the callback can add a body, pick the method or
     * replace that header; the callers below pass an ImportBody holding the encoded JSON.
     */
    public Request buildPostRequest(String path, Function1 configure) {
        String base = A2.o_2.D0(serverConfig.baseUrl.value(), '/') + path;
        Request.Builder builder = new Request.Builder();
        builder.url(base);
        builder.header("Accept", "application/json");
        configure.invoke(builder);
        return builder.build();
    }

    /**
     * Throws [UnauthorizedException] when the server answers with status 401.
     */
    private Object executeWithResponse(Request request, KSerializer serializer) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        Response response;
        try {
            // Only a failure to complete the call lands here; an HTTP error status still returns a
            // Response and is handled below.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
        // This is the request that produced the response, which after redirects can differ from
        // the one sent, so a redirect to a Cloudflare Access login page is seen by its path and
        // host.
        Request finalRequest = response.request();
        Throwable failure = null;
        try {
            ResponseBody responseBody = response.body();
            // OkHttp's ResponseBody.string() consumes the body and can be read only once, so the
            // text is kept in bodyText and reused by every check below; a missing body counts as
            // "".
            String body = responseBody != null ? text(responseBody) : null;
            String bodyText = body != null ? body : "";

            String contentType = response.header("Content-Type");
            if (contentType == null) contentType = "";
            String encodedPath = finalRequest.url().encodedPath();
            String host = finalRequest.url().host();
            // && binds tighter than ||, so either of the first two tests alone is enough, while
            // the content-type and body tests must both hold.
            boolean looksLikeCloudflareAccess =
                A2.o_2.Z(encodedPath, "/cdn-cgi/access/login", true) ||
                A2.v_2.O(host, "cloudflareaccess.org", true) ||
                A2.o_2.Z(contentType, "text/html", true) &&
                A2.o_2.Z(bodyText, "Cloudflare Access", true);

            int code = response.code();
            // Checked before the status, so a gate page answered with 401 still gives this
            // ApiException rather than UnauthorizedException.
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
            // Example: status 500 with {"error":"x","code":"y"} throws ApiException(500, "x",
            // "y"); a non-JSON body gives a message built from the code and "" as the third
            // argument.
            if (!response.isSuccessful()) {
                String detail = parseErrorDetail(bodyText);
                throw new ApiException(code, detail != null ? detail : "请求失败（" + code + "）", extractErrorMessage(this, bodyText));
            }
            try {
                // Reached only for a 2xx status; the serializer picks the DTO type and the caller
                // casts the result to it.
                return codec.decodeFromString(serializer, bodyText);
            } catch (Exception e) {
                throw new ApiException(code, "服务器返回了无法解析的数据", "");
            }
        } catch (Throwable t) {
            // The caught throwable is kept so the finally call gets it along with the response; it
            // stays null when the block returns normally.
            failure = t;
            throw t;
        } finally {
            p2.b_2.e(response, failure);
        }
    }

    /**
     * Any decoding exception is swallowed, so a body that is not JSON yields null and the caller
     * falls back to its own message.
     */
    public String parseErrorDetail(String message) {
        String detail = null;
        try {
            ErrorResponse err = (ErrorResponse) codec.decodeFromString(ErrorResponse.Companion.serializer(), message);
            String value = err.error;
            if (!A2.o_2.i0(value)) {
                detail = value;
            }
        } catch (Exception ignored) {
        }
        return detail;
    }

    /**
     * Reads the `code` field instead of `error`; a failed decode or a null field leaves "" as the
     * result.
     */
    public static String extractErrorMessage(BookApiClient apiClient, String body) {
        String message = "";
        try {
            ErrorResponse err = (ErrorResponse) apiClient.codec.decodeFromString(ErrorResponse.Companion.serializer(), body);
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
        Request request = buildGetRequest(this, "/api/health");
        return (HealthResponse) executeWithResponse(request, HealthResponse.Companion.serializer());
    }

    /**
     * Success is the absence of an exception; the decoded LoginResponse is not returned, and a 401
     * from the server surfaces as UnauthorizedException.
     */
    public void login(String username, String password) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        String bodyStr = codec.encodeToString(LoginRequest.Companion.serializer(),
            new LoginRequest(A2.o_2.B0(username).toString(), password));
        Request request = buildPostRequest("/api/auth/login",
            new ImportBody(bodyStr, 2));
        LoginResponse resp = (LoginResponse) executeWithResponse(request, LoginResponse.Companion.serializer());
    }

    public SessionResponse getSession() throws NetworkException, ApiException, UnauthorizedException, EOFException {
        Request request = buildGetRequest(this, "/api/auth/session");
        return (SessionResponse) executeWithResponse(request, SessionResponse.Companion.serializer());
    }

    /**
     * Same body and request shape as login, only the path differs, and here the decoded response
     * is returned.
     */
    public LoginResponse register(String username, String password) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        String bodyStr = codec.encodeToString(LoginRequest.Companion.serializer(),
            new LoginRequest(A2.o_2.B0(username).toString(), password));
        Request request = buildPostRequest("/api/auth/register",
            new ImportBody(bodyStr, 2));
        return (LoginResponse) executeWithResponse(request, LoginResponse.Companion.serializer());
    }

    /**
     * The id is encoded so that separators inside it stay in one path segment, for example "a b/c"
     * leaves URLEncoder as "a+b%2Fc"; the int index is written in decimal.
     */
    public DirectPlanResponse fetchDirectChapter(String bookId, int chapterIndex) throws NetworkException, ApiException, UnauthorizedException, EOFException, UnsupportedEncodingException {
        String encodedId = urlEncode(bookId);
        Request request = buildGetRequest(this, "/api/books/" + encodedId + "/chapters/" + chapterIndex + "/direct");
        return (DirectPlanResponse) executeWithResponse(request, DirectPlanResponse.Companion.serializer());
    }

    /**
     * Same flow as executeWithResponse but on the second client, decoding a ChapterContentDto; a
     * change to the shared checks must be made in both places.
     */
    public ChapterContentDto fetchChapter(String id, int index) throws NetworkException, ApiException, UnauthorizedException, EOFException, UnsupportedEncodingException {
        String encodedId = urlEncode(id);
        String path = "/api/books/" + encodedId + "/chapters/" + index;
        Request request = buildGetRequest(this, path);
        Response response;
        try {
            response = streamClient.newCall(request).execute();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
        Request finalRequest = response.request();
        Throwable failure = null;
        try {
            ResponseBody responseBody = response.body();
            String body = responseBody != null ? text(responseBody) : null;
            String bodyText = body != null ? body : "";

            String contentType = response.header("Content-Type");
            if (contentType == null) contentType = "";
            String encodedPath = finalRequest.url().encodedPath();
            String host = finalRequest.url().host();
            boolean looksLikeCloudflareAccess =
                A2.o_2.Z(encodedPath, "/cdn-cgi/access/login", true) ||
                A2.v_2.O(host, "cloudflareaccess.org", true) ||
                A2.o_2.Z(contentType, "text/html", true) &&
                A2.o_2.Z(bodyText, "Cloudflare Access", true);

            int code = response.code();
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
            if (!response.isSuccessful()) {
                String detail = parseErrorDetail(bodyText);
                throw new ApiException(code, detail != null ? detail : "请求失败（" + code + "）", extractErrorMessage(this, bodyText));
            }
            try {
                return (ChapterContentDto) codec.decodeFromString(ChapterContentDto.Companion.serializer(), bodyText);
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
     * The second argument of ImportBody differs from the one login and register pass; what it
     * selects is decided by ImportBody.
     */
    public byte[] synthesizeSpeech(String text, String voiceId) throws NetworkException, ApiException, UnauthorizedException, EOFException {
        String bodyStr = codec.encodeToString(TtsAudioRequest.Companion.serializer(),
            new TtsAudioRequest(text, voiceId));
        Request request = buildPostRequest("/api/tts/local/audio",
            new ImportBody(bodyStr, 1));

        Response response;
        try {
            response = streamClient.newCall(request).execute();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
        // No Cloudflare Access test runs here, and the body is not read until the status is known.
        int code = response.code();
        Throwable failure = null;
        try {
            if (code == 401) {
                throw new UnauthorizedException();
            }
            if (!response.isSuccessful()) {
                // The error body is read only on failure; if it is not JSON the fixed
                // speech-failure message is used and the error code is always "".
                String message = response.body() != null ? text(response.body()) : "";
                String detail = parseErrorDetail(message != null ? message : "");
                throw new ApiException(code,
                    detail != null ? detail : "服务端语音生成失败", "");
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new ApiException(code, "服务端返回了空音频", "");
            }
            // The whole audio reply is loaded into memory as one array; a read failure becomes
            // NetworkException through bytes.
            return bytes(body);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            p2.b_2.e(response, failure);
        }
    }

    public ProgressResponse getProgress(String id) throws NetworkException, ApiException, UnauthorizedException, EOFException, UnsupportedEncodingException {
        String encodedId = urlEncode(id);
        Request request = buildGetRequest(this, "/api/books/" + encodedId + "/progress");
        return (ProgressResponse) executeWithResponse(request, ProgressResponse.Companion.serializer());
    }
    /** The body as text; a failed read is a network failure like a failed connection. */
    private static String text(ResponseBody body) throws NetworkException {
        try {
            return body.string();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
    }

    /**
     * Same mapping as text, for binary bodies.
     */
    private static byte[] bytes(ResponseBody body) throws NetworkException {
        try {
            return body.bytes();
        } catch (IOException e) {
            throw new NetworkException("无法连接服务器，请检查地址与网络", e);
        }
    }

    // The names the callers use for the members above.
    public final OkHttpClient httpClient;
    /**
     * Same object as json and codec; getJson below returns it too.
     */
    public static final Json apiJson = json;
    public OkHttpClient getHttpClient() { return client; }
    public OkHttpClient getImportHttpClient() { return streamClient; }
    public Json getJson() { return json; }
    public static Request newRequest(BookApiClient apiClient, String path) { return buildGetRequest(apiClient, path); }
    public static Request newGetRequest(BookApiClient apiClient, String path) { return buildGetRequest(apiClient, path); }
    /**
     * Instance overload that supplies this to the static builder.
     */
    public Request buildGetRequest(String path) { return buildGetRequest(this, path); }
    public Request newRequest(String path, Function1 configure) { return buildPostRequest(path, configure); }
    public Request buildRequest(String path, Function1 configure) { return buildPostRequest(path, configure); }
    public Request postRequest(String path, Function1 configure) { return buildPostRequest(path, configure); }
    public static String encodeSegment(String s) throws UnsupportedEncodingException { return urlEncode(s); }
    public static String encodePathSegment(String s) throws UnsupportedEncodingException { return urlEncode(s); }
    /** The server's `error` text (null when there is none), as most callers read this name. */
    public String extractErrorMessage(String body) { return parseErrorDetail(body); }
    /** The server's `code` field, under the names callers use. */
    public static String errorDetail(BookApiClient apiClient, String body) { return extractErrorMessage(apiClient, body); }
    /**
     * Like the static names below, this returns the `code` field, while the one-argument instance
     * parseErrorDetail returns `error`; which overload is picked depends on the arguments.
     */
    public String errorDetail(String body) { return extractErrorMessage(this, body); }
    public static String errorDetails(BookApiClient apiClient, String body) { return extractErrorMessage(apiClient, body); }
    public static String extractErrorDetail(BookApiClient apiClient, String body) { return extractErrorMessage(apiClient, body); }
    public static String parseErrorDetail(BookApiClient apiClient, String body) { return extractErrorMessage(apiClient, body); }
    /**
     * Declaring IOException compiles only because each exception the delegate declares is an
     * IOException or unchecked.
     */
    public DirectPlanResponse fetchPlan(String bookId, int chapterIndex) throws IOException { return fetchDirectChapter(bookId, chapterIndex); }
    public HealthResponse serverInfo() throws IOException { return getHealth(); }
    public SessionResponse checkSession() throws IOException { return getSession(); }
}
