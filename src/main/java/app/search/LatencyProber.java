/*
 * Times one HTTP request per call and reports milliseconds or null. Every instance uses the single
 * static client built in the static block, with 5-second connect and read timeouts, so changing
 * those values affects all probes.
 */
package app.search;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

// 搜索源延迟探测：状态码 < 400 视为可用并返回耗时毫秒；状态码 >= 400 或请求异常返回 null
public final class LatencyProber {
   public final OkHttpClient client;
   public static final OkHttpClient sharedClient;

   public LatencyProber() {
      Intrinsics.checkNotNullParameter(sharedClient, "client");
      this.client = sharedClient;
   }

   // 返回耗时（毫秒）；状态码 >= 400 或异常时返回 null
   public final Long measureLatency(Request req) {
      // 用 nanoTime：不受系统时钟调整影响
      long start = System.nanoTime();

      try {
         Response response = this.client.newCall(req).execute();

         Long elapsed;
         try {
            if (response.code() >= 400) {
               elapsed = null;
            } else {
               // The clock stops once execute returns the response, and the body is never read
               // here; integer division truncates, e.g. 1,234,567,890 ns becomes 1234 ms.
               elapsed = (System.nanoTime() - start) / 1000000;
            }
         } catch (Throwable t) {
            // The response is closed on both paths so its connection is released; a rethrown
            // Exception is then turned into null by the outer catch.
            CloseableKt.closeFinally(response, t);
            throw t;
         }

         CloseableKt.closeFinally(response, null);
         return elapsed;
      } catch (Exception e) {
         return null;
      }
   }

   static {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.connectTimeout(5L, unit);
      builder.readTimeout(5L, unit);
      sharedClient = new OkHttpClient(builder);
   }
}
