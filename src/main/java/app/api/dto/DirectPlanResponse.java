/*
 * Reply about a direct plan that adds a direct flag and a reason string to the url, kind, rule and
 * headers fields. Code that builds one locally uses the four-argument constructor, which rejects
 * nulls and always marks the result direct with an empty reason. Decoded replies go through the
 * bit-mask constructor, where an absent direct flag means false. The static serializers table
 * holds the headers element serializer at slot 5.
 */
package app.api.dto;

import java.util.Map;

import app.util.HashUtils;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * 直连方案的响应。
 */
public final class DirectPlanResponse {

   public static final DirectPlanResponseCompanion Companion = new DirectPlanResponseCompanion();
   /**
    * Slots follow field order, and only headers (slot 5) carries an element serializer.
    */
   public static final KSerializer[] serializers;
   public final boolean direct;
    public final String reason;
   public final String url;
   public final String kind;
    public final String rule;
   public final Map<String, String> headers;

   static {
      serializers = new KSerializer[]{null, null, null, null, null, new Q2.D_2(StringSerializer.INSTANCE)};
   }

    /**
     * Each argument goes through checkNotNullParameter, which throws on null before any field is
     * set.
     */
    public DirectPlanResponse(String url, String kind, String rule, Map<String, String> headers) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(kind, "kind");
    Intrinsics.checkNotNullParameter(rule, "rule");
    Intrinsics.checkNotNullParameter(headers, "headers");
    // Replies built locally are always direct and have no reason; only decoded replies can carry
    // direct = false.
    this.direct = true;
    this.reason = "";
     this.url = url;
    this.kind = kind;
     this.rule = rule;
     this.headers = headers;
   }

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public DirectPlanResponse(int seen, boolean direct, String reason, String url, String kind, String rule, Map<String, String> headers) {
      // Bits are 1 direct, 2 reason, 4 url, 8 kind, 16 rule and 32 headers. seen = 0 yields direct
      // false, kind "html", empty strings and an empty headers map.
      if (0 != (seen & 1)) {
         this.direct = direct;
      } else {
         this.direct = false;
      }

      if ((seen & 2) == 0) {
         this.reason = "";
      } else {
     this.reason = reason;
    }

     if ((seen & 4) == 0) {
    this.url = "";
      } else {
    this.url = url;
    }

     if ((seen & 8) == 0) {
   this.kind = "html";
    } else {
      this.kind = kind;
      }

     if ((seen & 16) == 0) {
         this.rule = "";
      } else {
         this.rule = rule;
      }

     if ((seen & 32) == 0) {
         this.headers = MapsKt.emptyMap();
      } else {
         this.headers = headers;
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof DirectPlanResponse)) {
      return false;
      } else {
      DirectPlanResponse that = (DirectPlanResponse)other;
      // Fields are compared in declaration order, and the first difference returns false.
      if (this.direct != that.direct) {
         return false;
      } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
         return false;
      } else if (!Intrinsics.areEqual(this.url, that.url)) {
         return false;
      } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
         return false;
      } else if (!Intrinsics.areEqual(this.rule, that.rule)) {
         return false;
      } else if (!Intrinsics.areEqual(this.headers, that.headers)) {
         return false;
      } else {
         return true;
         }
      }
   }

   @Override
   public final int hashCode() {
    // The direct flag seeds the hash. The four strings follow via HashUtils.mixString, and the
    // headers map's hashCode is added at the end.
    int result = Boolean.hashCode(this.direct);
    result = HashUtils.mixString(result * 31, 31, this.reason);
      result = HashUtils.mixString(result, 31, this.url);
      result = HashUtils.mixString(result, 31, this.kind);
      result = HashUtils.mixString(result, 31, this.rule);
     return result + this.headers.hashCode();
   }

   @Override
   public final String toString() {
      boolean direct = this.direct;
       String reason = this.reason;
    String url = this.url;
    String kind = this.kind;
      String rule = this.rule;
   Map headers = this.headers;
   return "DirectPlanResponse(direct=" + direct + ", reason=" + reason + ", url=" + url + ", kind=" + kind + ", rule=" + rule + ", headers=" + headers + ")";
   }
}
