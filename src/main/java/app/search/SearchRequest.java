/*
 * Immutable value produced by SearchRequestBuilder.build, carrying everything needed to issue one
 * search call, with equality over all four fields.
 */
package app.search;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

// 搜索请求：由搜索源 url 模板解析出的 url、method、body 和 headers
public final class SearchRequest {
   public final String url;
   public final String method;
   /**
    * When built by SearchRequestBuilder.build, body is null for any method other than POST.
    */
   public final String body;
   /**
    * Keeps insertion order, with config headers first and then a default Content-Type for POST;
    * equals still compares as a Map, so order does not affect equality.
    */
   public final LinkedHashMap headers;

   public SearchRequest(String url, String method, String body, LinkedHashMap headers) {
      this.url = url;
      this.method = method;
      this.body = body;
      this.headers = headers;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchRequest)) {
         return false;
      } else {
         SearchRequest that = (SearchRequest)other;
         // url and method are dereferenced directly, so both must be non-null; body may be null.
         if (!this.url.equals(that.url)) {
            return false;
         } else if (!this.method.equals(that.method)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, that.body)) {
            return false;
         } else {
            return this.headers.equals(that.headers);
         }
      }
   }

   public int hashCode() {
      int combined = HashUtils.combineString(this.url.hashCode() * 31, 31, this.method);
      String body = this.body;
      int withBody = (combined + (body == null ? 0 : body.hashCode())) * 31;
      return this.headers.hashCode() + withBody;
   }

   public String toString() {
      return "SearchRequest(url=" + this.url + ", method=" + this.method + ", body=" + this.body + ", headers=" + this.headers + ")";
   }
}
