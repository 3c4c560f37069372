/*
 * Turns a response body into text. It prefers the charset named in the Content-Type value and
 * falls back to StringDecoder.decode when there is no charset or it cannot be loaded.
 */
package app.search;

import app.text.StringDecoder;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import java.nio.charset.Charset;

public abstract class ResponseDecoder {
   public static final Regex charsetPattern = new Regex("charset=([\\w-]+)", RegexOption.IGNORE_CASE);

   public static String decode(byte[] bytes, String contentType) {
      if (contentType != null) {
         // The first match wins: 'text/html; charset=GBK' gives 'GBK', while a quoted value such
         // as charset="utf-8" does not match because the quote is outside [\w-].
         MatchResult match = charsetPattern.find(contentType, 0);
         if (match != null) {
            String charsetName = match.getGroupValues().get(1);
            if (charsetName != null) {
               Object decoded;
               try {
                  Charset charset = Charset.forName(charsetName);
                  Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                  decoded = new String(bytes, charset);
               } catch (Throwable e) {
                  // Charset.forName throws for illegal or unsupported names; the failure sends
                  // control to the fallback instead of propagating.
                  decoded = ResultKt.createFailure(e);
               }

               if (!(decoded instanceof Result.Failure)) {
                  return (String)decoded;
               }
            }
         }
      }

      return StringDecoder.decode(bytes);
   }
}
