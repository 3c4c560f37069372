/*
 * Immutable result of ContentAnalyzer.analyze with value equality over hit, suspect and reason.
 */
package app.search;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

// 内容检测结果：hit=明确判定为乱码或广告页，suspect=未明确判定但有可疑迹象，reason=各项原因
public final class ContentCheckResult {
   public final boolean hit;
   public final boolean suspect;
   /**
    * Holds the analyzer's reasons joined by a full-width semicolon, or an empty string when there
    * are none; the constructor does not check it for null, but hashCode dereferences it.
    */
   public final String reason;

   public ContentCheckResult(boolean hit, boolean suspect, String reason) {
      this.hit = hit;
      this.suspect = suspect;
      this.reason = reason;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentCheckResult)) {
         return false;
      } else {
         ContentCheckResult that = (ContentCheckResult)other;
         if (this.hit != that.hit) {
            return false;
         } else if (this.suspect != that.suspect) {
            return false;
         } else {
            return Intrinsics.areEqual(this.reason, that.reason);
         }
      }
   }

   public int hashCode() {
      // Folds hit, then suspect, then reason with multiplier 31, so values equal under equals hash
      // alike.
      return this.reason.hashCode()
         + HashUtils.combineBoolean(Boolean.hashCode(this.hit) * 31, 31, this.suspect);
   }

   public String toString() {
      return HashUtils.appendLast(new StringBuilder("Result(hit=").append(this.hit).append(", suspect=").append(this.suspect).append(", reason="), this.reason, ")");
   }
}
