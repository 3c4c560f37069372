/*
 * Reply to a candidate import that holds a single BookDto, which may be null. The bit-mask
 * constructor leaves book null when bit 1 is absent, and hashCode maps that case to 0.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ImportCandidateResponse {

   public static final ImportCandidateResponseCompanion Companion = new ImportCandidateResponseCompanion();
   public final BookDto book;

   // 反序列化构造器：book 缺失时为 null
   public ImportCandidateResponse(int seen, BookDto book) {
      if ((seen & 1) == 0) {
         this.book = null;
      } else {
         this.book = book;
      }
   }

  @Override
  public final boolean equals(Object other) {
       if (this == other) {
      return true;
      } else if (!(other instanceof ImportCandidateResponse)) {
         return false;
      } else {
      ImportCandidateResponse that = (ImportCandidateResponse)other;
      // Intrinsics.areEqual treats two null books as equal.
      if (!Intrinsics.areEqual(this.book, that.book)) {
         return false;
      } else {
       return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      BookDto book = this.book;
      // A null book hashes to 0, so every reply without a book shares one hash.
      return book == null ? 0 : book.hashCode();
   }

    @Override
    public final String toString() {
       BookDto book = this.book;
      return "ImportCandidateResponse(book=" + book + ")";
   }
}
