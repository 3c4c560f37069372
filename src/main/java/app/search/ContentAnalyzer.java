/*
 * Scores a chapter text for signs of garbled or ad-filled content using only the text itself.
 * analyze first pulls out the CJK ideographs, then runs up to three independent checks:
 * character-frequency spread, two-character variety and ad-phrase density. Each check can add a
 * reason. Strong signals set hit; weaker ones only add reasons, which become suspect when nothing
 * set hit. The shared ad regex is compiled once and only read.
 */
package app.search;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class ContentAnalyzer {
   public static final Regex adPatterns = new Regex(
      "请记住本站|天才一秒|一秒记住|最新章节|无错广告|首发于|[笔\u8e6d]趣阁|w{3}\\.[a-z0-9-]+\\.|本章未完|点击下一页|阅读最新章节|防盗版",
      RegexOption.IGNORE_CASE
   );

   // 检测正文是否像乱码或广告页：统计汉字分布的变异系数、二字组合多样性和广告/水印句密度；
   // 汉字少于 500 个时不做判断
   public static ContentCheckResult analyze(String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      StringBuilder cjk = new StringBuilder();
      int index = 0;

      for (int length = content.length(); index < length; index++) {
         char ch = content.charAt(index);
         // Keeps chars from U+4E00 through U+9FFF; punctuation, Latin, digits and surrogate halves
         // are dropped, so the later checks see the ideographs joined end to end.
         if ('一' <= ch && ch < '\ua000') {
            cjk.append(ch);
         }
      }

      String cjkText = cjk.toString();
      Intrinsics.checkNotNullExpressionValue(cjkText, "toString(...)");
      int total = cjkText.length();
      // Short text yields a result with both flags false and an empty reason string.
      if (total < 500) {
         return new ContentCheckResult(false, false, "");
      } else {
         List<String> reasons = new ArrayList<>();
         boolean hit = false;
         if (total >= 500) {
            Map<Character, Integer> counts = new HashMap<>();
            int position = 0;
            int textLength = cjkText.length();

            while (position < textLength) {
               char current = cjkText.charAt(position);
               Character boxed = current;
               Integer previous = counts.get(boxed);
               counts.put(boxed, (previous != null ? previous : 0) + 1);
               position++;
            }

            Collection<Integer> values = counts.values();
            Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
            Iterable<Integer> valueIterable = values;
            List<Double> freqs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valueIterable, 10));

            for (Integer count : valueIterable) {
               freqs.add((double) count.intValue());
            }

            Iterator<Double> freqIterator = freqs.iterator();
            if (!freqIterator.hasNext()) {
               throw new NoSuchElementException();
            }

            double maxFreq = freqIterator.next();
            while (freqIterator.hasNext()) {
               maxFreq = Math.max(maxFreq, freqIterator.next());
            }

            // maxRatio is the share of the most frequent ideograph; cv is the population standard
            // deviation of the per-character counts divided by their mean (total / distinct
            // characters).
            double maxRatio = maxFreq / total;
            double mean = (double)total / freqs.size();
            double squareSum = 0.0;

            for (double v : freqs) {
               double d = v - mean;
               squareSum += d * d;
            }

            double cv = Math.sqrt(squareSum / freqs.size()) / mean;
            // Example: 1000 ideographs made of 200 distinct chars at 5 each give mean 5, deviation
            // 0 and cv 0, so with at least 120 distinct chars this is a hit.
            if (cv < 0.7 && freqs.size() >= 120) {
               reasons.add(
                  "字符分布过于均匀（变异系数 " + String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{cv}, 1)) + "）"
               );
               hit = true;
            } else if (cv < 1.0 && freqs.size() >= 120 && maxRatio < 0.012) {
               reasons.add(
                  "字符分布偏均匀（最高频字仅 "
                     + String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{maxRatio * 100}, 1))
                     + "%，变异系数 "
                     + String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{cv}, 1))
                     + "）"
               );
            }
         }

         // The bigram check needs at least 800 ideographs; pairs is the number of overlapping
         // two-char windows, total - 1.
         if (total >= 800) {
            Set<String> bigrams = new HashSet<>(total * 2);
            int pairs = total - 1;
            int pairIndex = 0;

            while (pairIndex < pairs) {
               int start = pairIndex++;
               // pairIndex has already been incremented, so this takes the two ideographs at start
               // and start + 1.
               String bigram = cjkText.substring(start, pairIndex + 1);
               Intrinsics.checkNotNullExpressionValue(bigram, "substring(...)");
               bigrams.add(bigram);
            }

            // Example: 1000 ideographs give 999 pairs; more than 969 distinct pairs (over 0.97)
            // adds a reason without setting hit.
            double diversity = (double)bigrams.size() / pairs;
            if (diversity > 0.97) {
               reasons.add(
                  "二字组合几乎不重复（多样性 "
                     + String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{diversity * 100}, 1))
                     + "%）"
               );
            }
         }

         Sequence<MatchResult> adMatches = adPatterns.findAll(content, 0);
         int adCount = 0;
         Iterator<MatchResult> matchIterator = adMatches.iterator();

         // Only the number of matches matters; the counter throws ArithmeticException rather than
         // wrapping negative.
         while (matchIterator.hasNext()) {
            matchIterator.next();
            if (++adCount < 0) {
               throw new ArithmeticException("Count overflow has happened.");
            }
         }

         // Density is matches per thousand ideographs: 1500 ideographs give a divisor of 1.5, so 9
         // matches reach exactly 6.0 and set hit.
         if ((double)adCount / (total / 1000.0) >= 6.0) {
            reasons.add("广告或水印句密度异常（每千字 " + adCount + " 处）");
            hit = true;
         }

         // suspect is true only when a reason was added but no hit-setting check fired; reasons
         // are joined with a full-width semicolon and limit -1 means no truncation.
         boolean suspect = !hit && !reasons.isEmpty();
         return new ContentCheckResult(hit, suspect, CollectionsKt.joinToString(reasons, "；", "", "", -1, "...", null));
      }
   }
}
