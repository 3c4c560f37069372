/*
 * Immutable search hit for one book: name, author, book page URL, cover URL and latest chapter
 * title, all required. Equality and hash cover all five fields, so two hits for the same bookUrl
 * that differ only in lastChapter are distinct values.
 */
package app.search;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BookSearchHit {
   public final String name;
   public final String author;
   public final String bookUrl;
   public final String coverUrl;
   public final String lastChapter;

   /**
    * Each argument goes through Intrinsics.checkNotNullParameter, which throws on null, so every
    * field is non-null after construction.
    */
   public BookSearchHit(String name, String author, String bookUrl, String coverUrl, String lastChapter) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(author, "author");
      Intrinsics.checkNotNullParameter(bookUrl, "bookUrl");
      Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
      Intrinsics.checkNotNullParameter(lastChapter, "lastChapter");
      this.name = name;
      this.author = author;
      this.bookUrl = bookUrl;
      this.coverUrl = coverUrl;
      this.lastChapter = lastChapter;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BookSearchHit)) {
         return false;
      } else {
         BookSearchHit that = (BookSearchHit)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.author, that.author)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bookUrl, that.bookUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coverUrl, that.coverUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lastChapter, that.lastChapter);
         }
      }
   }

   public int hashCode() {
      // Folds name, author, bookUrl and coverUrl with multiplier 31 and adds lastChapter's hash
      // last, in the same field order equals checks.
      int combined = HashUtils.combineString(
         HashUtils.combineString(HashUtils.combineString(this.name.hashCode() * 31, 31, this.author), 31, this.bookUrl), 31, this.coverUrl
      );
      return this.lastChapter.hashCode() + combined;
   }

   public String toString() {
      return HashUtils.appendLast(
         new StringBuilder("LocalSearchHit(name=")
            .append(this.name)
            .append(", author=")
            .append(this.author)
            .append(", bookUrl=")
            .append(this.bookUrl)
            .append(", coverUrl=")
            .append(this.coverUrl)
            .append(", lastChapter="),
         this.lastChapter,
         ")"
      );
   }
}
