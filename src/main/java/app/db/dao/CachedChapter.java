/*
 * Immutable value holder for one cached chapter. The constructor rejects null for the five string
 * fields and stores eight final fields. equals, hashCode and toString all cover every field.
 * ChapterQuery builds instances from cursor rows and turns the stored isOnline integer into a
 * boolean first.
 */
package app.db.dao;

import kotlin.jvm.internal.Intrinsics;

public final class CachedChapter {
   public final String key;
   public final String bookId;
   public final int chapterIndex;
   public final String title;
   public final String content;
   public final boolean isOnline;
   public final long cachedAt;
   public final String sourceFrom;

   public CachedChapter(String key, String bookId, int chapterIndex, String title, String content, boolean isOnline, long cachedAt, String sourceFrom) {
      // The checks run before any assignment, so an instance never holds a null string and a null
      // argument leaves no partial object.
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(bookId, "bookId");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(content, "content");
      Intrinsics.checkNotNullParameter(sourceFrom, "sourceFrom");
      this.key = key;
      this.bookId = bookId;
      this.chapterIndex = chapterIndex;
      this.title = title;
      this.content = content;
      this.isOnline = isOnline;
      this.cachedAt = cachedAt;
      this.sourceFrom = sourceFrom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CachedChapter)) {
         return false;
      } else {
         CachedChapter that = (CachedChapter)other;
         // Fields are compared in declaration order and the first mismatch returns false. content
         // is compared as a whole string, so two chapters that differ only in their text are
         // unequal.
         if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bookId, that.bookId)) {
            return false;
         } else if (this.chapterIndex != that.chapterIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
         } else if (this.isOnline != that.isOnline) {
            return false;
         } else if (this.cachedAt != that.cachedAt) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sourceFrom, that.sourceFrom);
         }
      }
   }

   @Override
   public final int hashCode() {
      // This uses the same fold as the other entities: multiply by 31 and add the next hash,
      // wrapping on overflow. Boolean.hashCode adds 1231 for true and 1237 for false, and
      // Long.hashCode XORs the high and low 32 bits of cachedAt.
      return ((((((this.key.hashCode() * 31 + this.bookId.hashCode()) * 31 + Integer.hashCode(this.chapterIndex)) * 31 + this.title.hashCode()) * 31 + this.content.hashCode()) * 31 + Boolean.hashCode(this.isOnline)) * 31 + Long.hashCode(this.cachedAt)) * 31 + this.sourceFrom.hashCode();
   }

   @Override
   public final String toString() {
      String key = this.key;
      String bookId = this.bookId;
      int chapterIndex = this.chapterIndex;
      String title = this.title;
      String content = this.content;
      boolean isOnline = this.isOnline;
      long cachedAt = this.cachedAt;
      String sourceFrom = this.sourceFrom;
      // The full content string is appended, so the result grows with the length of the chapter.
      StringBuilder builder = new StringBuilder();
      builder.append("CachedChapter(key=");
      builder.append(key);
      builder.append(", bookId=");
      builder.append(bookId);
      builder.append(", chapterIndex=");
      builder.append(chapterIndex);
      builder.append(", title=");
      builder.append(title);
      builder.append(", content=");
      builder.append(content);
      builder.append(", isOnline=");
      builder.append(isOnline);
      builder.append(", cachedAt=");
      builder.append(cachedAt);
      builder.append(", sourceFrom=");
      builder.append(sourceFrom);
      builder.append(")");
      return builder.toString();
   }
}
