/*
 * Immutable value holder for nine string fields and one long, all final and set once by the
 * constructor. equals, hashCode and toString cover all ten fields in declaration order. Instances
 * therefore compare by content rather than identity and can serve as keys in hash-based
 * collections.
 */
package app.db.dao;

import kotlin.jvm.internal.Intrinsics;

public final class GalveRexEntity {
   public final String bookId;
   public final String tocUrl;
   public final String kind;
   public final String listRule;
   public final String nameRule;
   public final String urlRule;
   public final String contentRule;
   public final String contentKind;
   public final String headersJson;
   public final long cachedAt;

   public GalveRexEntity(String bookId, String tocUrl, String kind, String listRule, String nameRule, String urlRule, String contentRule, String contentKind, String headersJson, long cachedAt) {
      // Every string argument is checked before any field is assigned, so a null in any of the
      // nine throws and no partial instance is left; cachedAt is a primitive and needs no check.
      Intrinsics.checkNotNullParameter(bookId, "bookId");
      Intrinsics.checkNotNullParameter(tocUrl, "tocUrl");
      Intrinsics.checkNotNullParameter(kind, "kind");
      Intrinsics.checkNotNullParameter(listRule, "listRule");
      Intrinsics.checkNotNullParameter(nameRule, "nameRule");
      Intrinsics.checkNotNullParameter(urlRule, "urlRule");
      Intrinsics.checkNotNullParameter(contentRule, "contentRule");
      Intrinsics.checkNotNullParameter(contentKind, "contentKind");
      Intrinsics.checkNotNullParameter(headersJson, "headersJson");
      this.bookId = bookId;
      this.tocUrl = tocUrl;
      this.kind = kind;
      this.listRule = listRule;
      this.nameRule = nameRule;
      this.urlRule = urlRule;
      this.contentRule = contentRule;
      this.contentKind = contentKind;
      this.headersJson = headersJson;
      this.cachedAt = cachedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalveRexEntity)) {
         return false;
      } else {
         GalveRexEntity that = (GalveRexEntity)other;
         // Comparison stops at the first field that differs, so two instances that differ only in
         // cachedAt go through nine string comparisons before they are told apart.
         if (!Intrinsics.areEqual(this.bookId, that.bookId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tocUrl, that.tocUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.listRule, that.listRule)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nameRule, that.nameRule)) {
            return false;
         } else if (!Intrinsics.areEqual(this.urlRule, that.urlRule)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contentRule, that.contentRule)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contentKind, that.contentKind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headersJson, that.headersJson)) {
            return false;
         } else {
            return this.cachedAt == that.cachedAt;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The strings are dereferenced without null checks because the constructor already
      // guarantees they are non-null.
      int result = this.bookId.hashCode();
      // Each step multiplies the running value by 31 before adding the next hash, so field order
      // matters: swapping two different field values usually changes the result. Overflow wraps
      // silently.
      result = result * 31 + this.tocUrl.hashCode();
      result = result * 31 + this.kind.hashCode();
      result = result * 31 + this.listRule.hashCode();
      result = result * 31 + this.nameRule.hashCode();
      result = result * 31 + this.urlRule.hashCode();
      result = result * 31 + this.contentRule.hashCode();
      result = result * 31 + this.contentKind.hashCode();
      result = result * 31 + this.headersJson.hashCode();
      // Long.hashCode XORs the high and low halves, e.g. cachedAt 4294967296 (2^32) gives
      // (int)(2^32 ^ 1) = 1.
      return result * 31 + Long.hashCode(this.cachedAt);
   }

   @Override
   public final String toString() {
      String bookId = this.bookId;
      String tocUrl = this.tocUrl;
      String kind = this.kind;
      String listRule = this.listRule;
      String nameRule = this.nameRule;
      String urlRule = this.urlRule;
      String contentRule = this.contentRule;
      String contentKind = this.contentKind;
      String headersJson = this.headersJson;
      long cachedAt = this.cachedAt;
      // The output names each field, e.g. GalveRexEntity(bookId=b1, tocUrl=..., cachedAt=42), and
      // includes every string in full, so its length grows with the rule and header strings.
      StringBuilder builder = new StringBuilder();
      builder.append("GalveRexEntity(bookId=");
      builder.append(bookId);
      builder.append(", tocUrl=");
      builder.append(tocUrl);
      builder.append(", kind=");
      builder.append(kind);
      builder.append(", listRule=");
      builder.append(listRule);
      builder.append(", nameRule=");
      builder.append(nameRule);
      builder.append(", urlRule=");
      builder.append(urlRule);
      builder.append(", contentRule=");
      builder.append(contentRule);
      builder.append(", contentKind=");
      builder.append(contentKind);
      builder.append(", headersJson=");
      builder.append(headersJson);
      builder.append(", cachedAt=");
      builder.append(cachedAt);
      builder.append(")");
      return builder.toString();
   }
}
