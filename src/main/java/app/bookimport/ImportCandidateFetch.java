/*
 * Asks the server to import one chosen search candidate and returns the decoded
 * ImportCandidateResponse. invokeSuspend builds the request from the candidate's source id and URL
 * and from the shared flag. When the candidate's title or author is blank, it substitutes the
 * trimmed title from the search state. The request is posted with the client's import
 * OkHttpClient. The response then passes the same sequence of checks as the search call:
 * Cloudflare Access interception, 401, non-2xx with a server message, and undecodable JSON, each
 * raised as an exception, with the response closed in finally.
 */
package app.bookimport;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.BookSearchCandidateDto;
import app.api.dto.ImportBody;
import app.api.dto.ImportCandidateRequest;
import app.api.dto.ImportCandidateResponse;
import app.api.dto.NetworkException;
import app.api.dto.UnauthorizedException;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * 请求后端导入选定的搜索候选，返回导入结果；候选缺少书名或作者时使用备用值。
 */
public final class ImportCandidateFetch extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SearchViewModel owner;
   public final BookSearchCandidateDto draft;
   public final BookSearchUiState source;
   /**
    * Forwarded unchanged as the last argument of the import request.
    */
   public final boolean shared;
   
   public ImportCandidateFetch(SearchViewModel owner, BookSearchCandidateDto draft, BookSearchUiState source, boolean shared, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.draft = draft;
      this.source = source;
      this.shared = shared;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope)p1;
      // create ignores the scope and copies all four captured fields, so every invoke starts from
      // the same inputs on a new instance.
      return ((ImportCandidateFetch)this.create(scope, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ImportCandidateFetch(this.owner, this.draft, this.source, this.shared, completion);
   }
   
   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      BookApiClient apiClient = this.owner.container.getApiClient();
      // Despite its name, this holds the trimmed title from the UI state and is the fallback for
      // both title and author; it is trimmed once, before either candidate value is checked.
      String fallbackAuthor = StringsKt.trim((CharSequence)this.source.title).toString();
      BookSearchCandidateDto candidate = this.draft;
      KSerializer requestSerializer = ImportCandidateRequest.Companion.serializer();
      String candidateTitle = candidate.title;
      // isBlank counts whitespace-only as missing, so a title of "  " is replaced by the
      // search form's title (the same trimmed text).
      String title = StringsKt.isBlank(candidateTitle) ? fallbackAuthor : candidateTitle;
      String candidateAuthor = candidate.author;
      // Example: a candidate with author "  " and state title " Dune " sends author "Dune", while
      // a non-blank candidate title or author is sent as is, untrimmed.
      String author = StringsKt.isBlank(candidateAuthor) ? fallbackAuthor : candidateAuthor;
      ImportCandidateRequest importRequest = new ImportCandidateRequest(candidate.sourceId, candidate.url, title, author, this.shared);
      Json json = apiClient.getJson();
      String requestJson = json.encodeToString(requestSerializer, importRequest);
      Request request = apiClient.buildPostRequest("/api/books/import-candidate", new ImportBody(requestJson, 2));
      // This uses getImportHttpClient, a different accessor from the getHttpClient that the search
      // and status calls use.
      OkHttpClient httpClient = apiClient.getImportHttpClient();
      Response response;
      try {
         // A connection failure becomes NetworkException with the IOException as its cause; there
         // is no response to close on this path.
         response = httpClient.newCall(request).execute();
      } catch (IOException e) {
         throw sneakyThrow(new NetworkException("\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7f51\u7edc", e));
      }
      
      // Taken from the response, so after any redirect the Access tests below inspect the final
      // URL rather than the one built above.
      Request sentRequest = response.request();
      Throwable failure = null;
      try {
         ResponseBody responseBody = response.body();
         // Consumes the body stream once and keeps the text for every later check; a null body is
         // normalized to an empty string.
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
         boolean accessLogin = StringsKt.contains(path, "/cdn-cgi/access/login", true);
         int code = response.code();
         // Cloudflare Access 拦截时返回的是登录页而不是 API 数据
         if (accessLogin || StringsKt.endsWith(host, "cloudflareaccess.org", true)
                 || StringsKt.contains(contentType, "text/html", true) && StringsKt.contains(body, "Cloudflare Access", true)) {
            throw new ApiException(code,
                    "\u8be5\u5730\u5740\u53d7 Cloudflare Access \u4fdd\u62a4\uff0cAPK \u65e0\u6cd5\u5b8c\u6210\u7f51\u9875\u767b\u5f55\u3002\u8bf7\u4e3a /api/* \u914d\u7f6e\u514d\u7f51\u9875\u767b\u5f55\u7684 API \u8bbf\u95ee\uff0c\u6216\u6539\u7528\u53ef\u76f4\u8fde\u7684\u670d\u52a1\u5668\u5730\u5740\u3002",
                    "");
         }
         
         // Checked after the Access test and before isSuccessful, so a 401 never reaches the
         // generic error branch.
         if (code == 401) {
            throw new UnauthorizedException();
         }
         
         if (!response.isSuccessful()) {
            String message = apiClient.extractErrorMessage(body);
            String shownMessage = message == null ? "\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message;
            // Parsed from the same body and passed as the third ApiException argument, whereas the
            // Access and decode failures pass an empty string there.
            String detail = BookApiClient.extractErrorDetail(apiClient, body);
            throw new ApiException(code, shownMessage, detail);
         }
         
         Object decoded;
         try {
            decoded = json.decodeFromString(ImportCandidateResponse.Companion.serializer(), body);
         } catch (Exception e) {
            // Any decoding exception is turned into an ApiException with the HTTP status, and the
            // parse error itself is discarded.
            throw new ApiException(code, "\u670d\u52a1\u5668\u8fd4\u56de\u4e86\u65e0\u6cd5\u89e3\u6790\u7684\u6570\u636e", "");
         }
         
         return (ImportCandidateResponse)decoded;
      } catch (Throwable t) {
         failure = t;
         // Recording the failure lets closeFinally add a close error as suppressed instead of
         // replacing this exception.
         throw sneakyThrow(t);
      } finally {
         CloseableKt.closeFinally(response, failure);
      }
   }
   
   // 原样抛出受检异常，不必在签名中声明
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast throws the original throwable unchanged; the return type exists only so
      // call sites can use throw and satisfy flow analysis.
      throw (T)thrown;
   }
}
