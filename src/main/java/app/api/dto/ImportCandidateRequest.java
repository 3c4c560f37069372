/*
 * Request naming a source id, a book url and a title, plus an optional author, a candidate token
 * and an allowAntiPiracy flag. The five-argument constructor always leaves candidateToken empty.
 * The bit-mask constructor requires the first three fields and throws a missing-field error
 * without them. equals, hashCode and toString cover all six fields.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ImportCandidateRequest$$serializer;

import app.util.HashUtils;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ImportCandidateRequest {

   public static final ImportCandidateRequestCompanion Companion = new ImportCandidateRequestCompanion();
   public final String sourceId;
   public final String bookUrl;
   public final String title;
   public final String author;
   public final String candidateToken;
   public final boolean allowAntiPiracy;

  /**
   * Null-checks only sourceId, bookUrl and title. author is stored as given, and candidateToken is
   * fixed to "".
   */
  public ImportCandidateRequest(String sourceId, String bookUrl, String title, String author, boolean allowAntiPiracy) {
      Intrinsics.checkNotNullParameter(sourceId, "sourceId");
    Intrinsics.checkNotNullParameter(bookUrl, "bookUrl");
      Intrinsics.checkNotNullParameter(title, "title");
    this.sourceId = sourceId;
      this.bookUrl = bookUrl;
      this.title = title;
    this.author = author;
     this.candidateToken = "";
      this.allowAntiPiracy = allowAntiPiracy;
   }

   // 反序列化构造器：sourceId、bookUrl、title 必填，其余缺失时取默认值
   public ImportCandidateRequest(int seen,
                                 String sourceId,
                                 String bookUrl,
                                 String title,
                                 String author,
                                 String candidateToken,
                                 boolean allowAntiPiracy) {
      // Mask 7 covers bits 1, 2 and 4, which are sourceId, bookUrl and title. seen = 5 lacks
      // bookUrl, so 5 & 7 = 5, which is not 7, and decoding fails.
      if (7 != (seen & 7)) {
         // throwMissingFieldException reports which required bits are absent, using the
         // serializer's descriptor. The throw that follows only tells Java the branch cannot
         // continue, which keeps the final fields definitely assigned.
         PluginExceptionsKt.throwMissingFieldException(seen, 7, ImportCandidateRequest$$serializer.INSTANCE.getDescriptor());
         throw new KotlinNothingValueException();
      } else {
         this.sourceId = sourceId;
      this.bookUrl = bookUrl;
     this.title = title;
      // Optional bits are 8 author, 16 candidateToken and 32 allowAntiPiracy. Absent strings
      // become "" and the absent flag becomes false.
      if ((seen & 8) == 0) {
      this.author = "";
      } else {
     this.author = author;
      }

      if ((seen & 16) == 0) {
       this.candidateToken = "";
      } else {
  this.candidateToken = candidateToken;
      }

     if ((seen & 32) == 0) {
        this.allowAntiPiracy = false;
     } else {
        this.allowAntiPiracy = allowAntiPiracy;
}
      }
   }

  @Override
  public final boolean equals(Object other) {
       if (this == other) {
      return true;
      } else if (!(other instanceof ImportCandidateRequest)) {
         return false;
      } else {
   ImportCandidateRequest that = (ImportCandidateRequest)other;
         if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) {
      return false;
      } else if (!Intrinsics.areEqual(this.bookUrl, that.bookUrl)) {
         return false;
      } else if (!Intrinsics.areEqual(this.title, that.title)) {
         return false;
      } else if (!Intrinsics.areEqual(this.author, that.author)) {
         return false;
      } else if (!Intrinsics.areEqual(this.candidateToken, that.candidateToken)) {
         return false;
      } else {
        return this.allowAntiPiracy == that.allowAntiPiracy;
      }
   }
  }

   @Override
   public final int hashCode() {
      // The sourceId hash seeds the result through a direct hashCode() call, so sourceId must be
      // non-null. The other strings are folded in through HashUtils.mixString.
      int result = HashUtils.mixString(this.sourceId.hashCode() * 31, 31, this.bookUrl);
     result = HashUtils.mixString(result, 31, this.title);
      result = HashUtils.mixString(result, 31, this.author);
     result = HashUtils.mixString(result, 31, this.candidateToken);
   // The flag's hash is added only after all the strings are mixed in.
   return Boolean.hashCode(this.allowAntiPiracy) + result;
   }

  @Override
  public final String toString() {
      String sourceId = this.sourceId;
    String bookUrl = this.bookUrl;
     String title = this.title;
     String author = this.author;
     String candidateToken = this.candidateToken;
      boolean allowAntiPiracy = this.allowAntiPiracy;
      return "ImportCandidateRequest(sourceId=" + sourceId + ", bookUrl=" + bookUrl + ", title=" + title + ", author=" + author + ", candidateToken=" + candidateToken + ", allowAntiPiracy=" + allowAntiPiracy + ")";
   }
}
