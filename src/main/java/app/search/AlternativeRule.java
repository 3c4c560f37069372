/*
 * Immutable rule of core text, an optional pattern and a replacement, compared by value over all
 * three fields.
 */
package app.search;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AlternativeRule {
   public final String core;
   /**
    * Unlike core and replacement, pattern is not null-checked and may be null; equals compares it
    * null-safely and hashCode counts a null pattern as 0.
    */
   public final String pattern;
   public final String replacement;

   public AlternativeRule(String core, String pattern, String replacement) {
      Intrinsics.checkNotNullParameter(core, "core");
      Intrinsics.checkNotNullParameter(replacement, "replacement");
      this.core = core;
      this.pattern = pattern;
      this.replacement = replacement;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlternativeRule)) {
         return false;
      } else {
         AlternativeRule that = (AlternativeRule)other;
         if (!Intrinsics.areEqual(this.core, that.core)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pattern, that.pattern)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.replacement, that.replacement);
         }
      }
   }

   public int hashCode() {
      int coreHash = this.core.hashCode();
      String pattern = this.pattern;
      // Folds as (core * 31 + pattern) * 31 + replacement, so rules that are equal under equals
      // always produce the same hash.
      return this.replacement.hashCode() + (coreHash * 31 + (pattern == null ? 0 : pattern.hashCode())) * 31;
   }

   public String toString() {
      return HashUtils.appendLast(new StringBuilder("Alternative(core=").append(this.core).append(", pattern=").append(this.pattern).append(", replacement="), this.replacement, ")");
   }
}
