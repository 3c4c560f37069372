/*
 * Plan entry made of an index, a url, a kind, a rule string and a string-to-string headers map.
 * Decoding goes through the bit-mask constructor, which fills absent fields with defaults; kind
 * becomes "html" rather than empty. The static serializers table carries the element serializer
 * for the headers map, and equals, hashCode and toString cover all five fields.
 */
package app.api.dto;

import java.util.Map;

import app.util.HashUtils;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * 服务器的直连方案。压缩键：i=index, url, kind, rule, headers。
 */
public final class DirectPlanDto {

   public static final DirectPlanDtoCompanion Companion = new DirectPlanDtoCompanion();
   /**
    * Slot 4 (headers) is built from StringSerializer, and the other four slots stay null.
    */
   public static final KSerializer[] serializers;
   public final int index;
   public final String url;
   public final String kind;
    public final String rule;
   public final Map<String, String> headers;

   static {
      serializers = new KSerializer[]{null, null, null, null, new Q2.D_2(StringSerializer.INSTANCE)};
   }

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public DirectPlanDto(int seen, int index, String url, String kind, String rule, Map<String, String> headers) {
      // Bits are 1 index, 2 url, 4 kind, 8 rule and 16 headers. For seen = 3 only index and url
      // come from input; kind becomes "html", rule becomes "" and headers becomes an empty map.
      if (0 != (seen & 1)) {
         this.index = index;
      } else {
         this.index = 0;
      }

      if ((seen & 2) == 0) {
         this.url = "";
      } else {
        this.url = url;
    }

     if ((seen & 4) == 0) {
         this.kind = "html";
      } else {
         this.kind = kind;
    }

      if ((seen & 8) == 0) {
       this.rule = "";
      } else {
         this.rule = rule;
      }

      // An absent headers map becomes the empty map from MapsKt.emptyMap() instead of null, so
      // later hashCode and equals calls have an object to work on.
      if ((seen & 16) == 0) {
         this.headers = MapsKt.emptyMap();
      } else {
         this.headers = headers;
    }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DirectPlanDto)) {
         return false;
      } else {
   DirectPlanDto that = (DirectPlanDto)other;
   if (this.index != that.index) {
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
    // index seeds the hash. url, kind and rule are folded in through HashUtils.mixString, and the
    // headers map's own hashCode is added last.
    int result = Integer.hashCode(this.index);
     result = HashUtils.mixString(result * 31, 31, this.url);
     result = HashUtils.mixString(result, 31, this.kind);
     result = HashUtils.mixString(result, 31, this.rule);
      return result + this.headers.hashCode();
   }

   @Override
   public final String toString() {
    int index = this.index;
    String url = this.url;
      String kind = this.kind;
      String rule = this.rule;
      Map headers = this.headers;
      return "DirectPlanDto(i=" + index + ", url=" + url + ", kind=" + kind + ", rule=" + rule + ", headers=" + headers + ")";
   }
}
