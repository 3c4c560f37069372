/*
 * Parses a search-source URL template plus an optional trailing JSON config into a SearchRequest.
 * build trims the template, splits off the config, reads method and charset through
 * getStringValue, encodes the keyword, fills the placeholders, then adds headers and a POST body.
 * An unknown charset or a result not starting with http returns null, and an invalid config is
 * ignored.
 */
package app.search;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class SearchRequestBuilder {
   /**
    * Matches from the leftmost ',{' whose text runs to a '}' at the very end, with dots crossing
    * newlines; group 1 is the JSON object text.
    */
   public static final Regex configPattern = new Regex(",(\\{.*\\})\\s*$", RegexOption.DOT_MATCHES_ALL);

   // 把搜索源 template 里的 {{key}} 替换为编码后的关键词、{{page}} 替换为 1；
   // template 尾部可带 ,{json} 配置 method、charset、body、headers；
   // template 为空、不含 {{key}}、关键词编码失败或结果不以 http 开头时返回 null
   public static SearchRequest build(String template, String key) {
      Intrinsics.checkNotNullParameter(template, "template");
      Intrinsics.checkNotNullParameter(key, "key");
      String source = StringsKt.trim((CharSequence) template).toString();
      // The {{key}} check runs on the whole template, config tail included, before the config is
      // split off.
      if (!StringsKt.isBlank(source) && StringsKt.contains(source, "{{key}}", false)) {
         MatchResult match = configPattern.find(source, 0);
         String configJson;
         if (match != null) {
            configJson = match.getGroupValues().get(1);
         } else {
            configJson = null;
         }

         if (configJson != null) {
            // source is already trimmed, so it ends exactly with configJson and removeSuffix drops
            // the comma plus the JSON.
            String stripped = StringsKt.trim((CharSequence) StringsKt.removeSuffix(source, "," + configJson)).toString();
            source = stripped;
         }

         JsonObject config = null;
         if (configJson != null) {
            Object parsed;
            try {
               JsonElement element = Json.Default.parseToJsonElement(configJson);
               parsed = JsonElementKt.getJsonObject(element);
            } catch (Throwable e) {
               parsed = ResultKt.createFailure(e);
            }

            // Malformed JSON or a non-object value leaves config null, so the defaults apply, but
            // the tail stays removed from the URL.
            if (parsed instanceof Result.Failure) {
               parsed = null;
            }

            config = (JsonObject)parsed;
         }

         String configMethod = config != null ? getStringValue(config, "method") : null;
         String method = configMethod != null ? configMethod : "GET";
         // Locale.ROOT keeps uppercasing independent of the default locale, so 'post' becomes
         // 'POST'.
         String upperMethod = method.toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upperMethod, "toUpperCase(...)");
         method = upperMethod;
         String charset = config != null ? getStringValue(config, "charset") : null;

         Object encodeResult;
         try {
            // URLEncoder uses form encoding, so 'a b' becomes 'a+b'; an unknown charset name
            // throws, and build then returns null.
            encodeResult = URLEncoder.encode(key, charset != null ? charset : "utf-8");
         } catch (Throwable e) {
            encodeResult = ResultKt.createFailure(e);
         }

         String encodedKey = (String)(encodeResult instanceof Result.Failure ? null : encodeResult);
         if (encodedKey == null) {
            return null;
         } else {
            // Every {{key}} and {{page}} occurrence is replaced, and page is fixed at 1.
            String url = StringsKt.replace(StringsKt.replace(source, "{{key}}", encodedKey, false), "{{page}}", String.valueOf(1), false);
            // The check is case-sensitive, so a template starting with 'HTTP' is rejected.
            if (!StringsKt.startsWith(url, "http", false)) {
               return null;
            } else {
               LinkedHashMap<String, String> headers = new LinkedHashMap<>();
               JsonElement headersElement = config != null ? config.get("headers") : null;
               JsonObject headerMap = headersElement instanceof JsonObject ? (JsonObject)headersElement : null;
               if (headerMap != null) {
                  for (Map.Entry<String, JsonElement> entry : headerMap.entrySet()) {
                     String headerName = entry.getKey();
                     // getJsonPrimitive throws for object or array values and nothing here catches
                     // it, so such a header makes build throw.
                     String headerValue = JsonElementKt.getJsonPrimitive(entry.getValue()).getContent();
                     headers.put(headerName, headerValue);
                  }
               }

               String body = null;
               // Only POST gets a body; the default body is a form with searchKey and searchPage
               // filled with the same encoded keyword and page 1.
               if (method.equals("POST")) {
                  String configBody = config != null ? getStringValue(config, "body") : null;
                  String bodyTemplate = configBody != null ? configBody : "searchKey={{key}}&searchPage={{page}}";
                  body = StringsKt.replace(StringsKt.replace(bodyTemplate, "{{key}}", encodedKey, false), "{{page}}", String.valueOf(1), false);
                  // putIfAbsent keeps a Content-Type the config supplied under that exact name.
                  headers.putIfAbsent("Content-Type", "application/x-www-form-urlencoded");
               }

               return new SearchRequest(url, method, body, headers);
            }
         }
      } else {
         return null;
      }
   }

   // 取配置里的字符串值：不是 JsonPrimitive，或不是字符串且内容为空白时返回 null
   public static String getStringValue(JsonObject config, String key) {
      JsonElement element = config.get(key);
      JsonPrimitive value = element instanceof JsonPrimitive ? (JsonPrimitive)element : null;
      if (value != null) {
         // A JSON string, even "", is returned as-is, and a number or boolean comes back as its
         // text (1 gives '1'); JSON null passes this check but getContentOrNull returns null for
         // it.
         if (!value.isString() && StringsKt.isBlank(value.getContent())) {
            value = null;
         }

         if (value != null) {
            String content = JsonElementKt.getContentOrNull(value);
            if (content != null) {
               return content;
            }
         }
      }

      return null;
   }
}
