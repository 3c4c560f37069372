/*
 * Immutable value holder for one bookmark row. The constructor sets nine final fields once and
 * rejects null for the four string fields, so later code can call methods on them without null
 * checks. equals, hashCode and toString all cover every field. Two instances match only when all
 * nine fields match.
 */
package app.db.dao;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkEntity {
   public final long id;
   public final String bookId;
   public final int chapterIndex;
   public final int offset;
   public final int endOffset;
   public final String type;
   public final String note;
   public final String excerpt;
   public final long createdAt;

   public BookmarkEntity(long id, String bookId, int chapterIndex, int offset, int endOffset, String type, String note, String excerpt, long createdAt) {
      // Each check runs before any field is assigned, so a null argument throws and no half-filled
      // instance exists; the long and int fields are primitives and need no check.
      Intrinsics.checkNotNullParameter(bookId, "bookId");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(note, "note");
      Intrinsics.checkNotNullParameter(excerpt, "excerpt");
      this.id = id;
      this.bookId = bookId;
      this.chapterIndex = chapterIndex;
      this.offset = offset;
      this.endOffset = endOffset;
      this.type = type;
      this.note = note;
      this.excerpt = excerpt;
      this.createdAt = createdAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BookmarkEntity)) {
         return false;
      } else {
         BookmarkEntity that = (BookmarkEntity)other;
         // Fields are compared in declaration order and the first mismatch returns false, so
         // createdAt is only compared once the other eight fields already agree.
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.bookId, that.bookId)) {
            return false;
         } else if (this.chapterIndex != that.chapterIndex) {
            return false;
         } else if (this.offset != that.offset) {
            return false;
         } else if (this.endOffset != that.endOffset) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.note, that.note)) {
            return false;
         } else if (!Intrinsics.areEqual(this.excerpt, that.excerpt)) {
            return false;
         } else {
            return this.createdAt == that.createdAt;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Long.hashCode XORs the high and low 32 bits, e.g. id 4294967297 (2^32 + 1) gives
      // (int)(2^32) = 0.
      int result = Long.hashCode(this.id);

      // Each step multiplies the running value by 31 and adds the next field's hash in declaration
      // order, and int overflow wraps silently; the strings are dereferenced directly, which
      // relies on the constructor's null checks.
      return (((((((result * 31 + this.bookId.hashCode()) * 31 + Integer.hashCode(this.chapterIndex)) * 31 + Integer.hashCode(this.offset)) * 31 + Integer.hashCode(this.endOffset)) * 31 + this.type.hashCode()) * 31 + this.note.hashCode()) * 31 + this.excerpt.hashCode()) * 31 + Long.hashCode(this.createdAt);
   }

   @Override
   public final String toString() {
      long id = this.id;
      String bookId = this.bookId;
      int chapterIndex = this.chapterIndex;
      int offset = this.offset;
      int endOffset = this.endOffset;
      String type = this.type;
      String note = this.note;
      String excerpt = this.excerpt;
      long createdAt = this.createdAt;
      // The output lists every field in declaration order, e.g. BookmarkEntity(id=3, bookId=b1,
      // ...), with the full note and excerpt text.
      StringBuilder builder = new StringBuilder();
      builder.append("BookmarkEntity(id=");
      builder.append(id);
      builder.append(", bookId=");
      builder.append(bookId);
      builder.append(", chapterIndex=");
      builder.append(chapterIndex);
      builder.append(", offset=");
      builder.append(offset);
      builder.append(", endOffset=");
      builder.append(endOffset);
      builder.append(", type=");
      builder.append(type);
      builder.append(", note=");
      builder.append(note);
      builder.append(", excerpt=");
      builder.append(excerpt);
      builder.append(", createdAt=");
      builder.append(createdAt);
      builder.append(")");
      return builder.toString();
   }

   public final int getChapterIndex() {
      return this.chapterIndex;
   }

   public final int getOffset() {
      return this.offset;
   }

   public final int getEndOffset() {
      return this.endOffset;
   }

   public final String getType() {
      return this.type;
   }
}
