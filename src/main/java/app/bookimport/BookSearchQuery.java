/*
 * Starts a server-side book search for a title and author and returns the task id the server
 * assigns. invoke builds a fresh copy through create and runs invokeSuspend. invokeSuspend
 * serializes the request with the client's Json and performs a blocking POST. It then sorts the
 * response into one of five cases: Cloudflare Access interception, 401, any other non-2xx status,
 * an undecodable body, or success. Failures surface as NetworkException, UnauthorizedException or
 * ApiException, and once a response exists it is closed whether the method returns or throws.
 */
package app.bookimport;

import app.api.dto.ApiException;
import app.api.dto.BookApiClient;
import app.api.dto.BookSearchRequest;
import app.api.dto.BookSearchStartedResponse;
import app.api.dto.ImportBody;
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
 * 向后端发起书名搜索任务，返回服务端生成的 taskId；失败时抛出友好异常。
 */
public final class BookSearchQuery extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Supplies the API client through its container; the title and author are the search input,
    * copied into each new instance by create.
    */
   public final SearchViewModel owner;
   public final String title;
   public final String author;
   
   public BookSearchQuery(SearchViewModel owner, String title, String author, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.title = title;
      this.author = author;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope)p1;
      // create ignores the scope argument, so each invoke runs a new instance that carries only
      // the captured owner, title and author.
      return ((BookSearchQuery)this.create(scope, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BookSearchQuery(this.owner, this.title, this.author, completion);
   }
   
   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the coroutine was resumed with a failure; otherwise $result is unused, because
      // the body has no suspension point and the blocking execute runs on whatever thread the
      // dispatcher supplies.
      ResultKt.throwOnFailure($result);
      BookApiClient apiClient = this.owner.container.getApiClient();
      String title = this.title;
      String author = this.author;
      KSerializer requestSerializer = BookSearchRequest.Companion.serializer();
      BookSearchRequest searchRequest = new BookSearchRequest(title, author);
      Json json = apiClient.getJson();
      String requestJson = json.encodeToString(requestSerializer, searchRequest);
      Request request = apiClient.buildPostRequest("/api/books/search", new ImportBody(requestJson, 2));
      OkHttpClient httpClient = apiClient.getHttpClient();
      Response response;
      try {
         // Only IOException is wrapped as NetworkException, with the cause kept; at this point no
         // response exists yet, so nothing needs closing.
         response = httpClient.newCall(request).execute();
      } catch (IOException e) {
         throw sneakyThrow(new NetworkException("\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e\u7f51\u7edc", e));
      }
      
      // response.request() is the request OkHttp actually completed, so after a redirect the path
      // and host checks below see the redirect target rather than the original URL.
      Request sentRequest = response.request();
      Throwable failure = null;
      try {
         ResponseBody responseBody = response.body();
         // The body is read in full once here because the Access test, the error branch and the
         // decoder all need it; a missing body becomes an empty string, which then fails decoding.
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
         
         if (code == 401) {
            throw new UnauthorizedException();
         }
         
         // isSuccessful covers codes 200 to 299. For other codes the server's own message is
         // preferred; for example, a 500 where extractErrorMessage returns null gets a fallback
         // text containing 500.
         if (!response.isSuccessful()) {
            String message = apiClient.extractErrorMessage(body);
            String shownMessage = message == null ? "\u8bf7\u6c42\u5931\u8d25\uff08" + code + "\uff09" : message;
            throw new ApiException(code, shownMessage, BookApiClient.extractErrorDetail(apiClient, body));
         }
         
         Object decoded;
         try {
            // Any decoding exception becomes an ApiException carrying the HTTP status, and the
            // original parse error is dropped.
            decoded = json.decodeFromString(BookSearchStartedResponse.Companion.serializer(), body);
         } catch (Exception e) {
            throw new ApiException(code, "\u670d\u52a1\u5668\u8fd4\u56de\u4e86\u65e0\u6cd5\u89e3\u6790\u7684\u6570\u636e", "");
         }
         
         return ((BookSearchStartedResponse)decoded).taskId;
      } catch (Throwable t) {
         failure = t;
         // The throwable is recorded first so closeFinally can attach a failure from closing the
         // response as a suppressed exception instead of masking it.
         throw sneakyThrow(t);
      } finally {
         CloseableKt.closeFinally(response, failure);
      }
   }
   
   // 原样抛出受检异常，不必在签名中声明
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // After erasure the cast does nothing, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
      // compiler treats the branch as ending.
      throw (T)thrown;
   }
}
