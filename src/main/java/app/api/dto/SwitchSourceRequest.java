/*
 * Request naming a source id and a book url, both required on every construction path. The
 * two-argument constructor null-checks them, and the bit-mask constructor throws a missing-field
 * error unless both bits are set. A static serializer() forwards to the companion.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SwitchSourceRequest$$serializer;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SwitchSourceRequest {

   public static final SwitchSourceRequestCompanion Companion = new SwitchSourceRequestCompanion();
   public final String sourceId;
    public final String bookUrl;

  public SwitchSourceRequest(String sourceId, String bookUrl) {
      Intrinsics.checkNotNullParameter(sourceId, "sourceId");
      Intrinsics.checkNotNullParameter(bookUrl, "bookUrl");
      this.sourceId = sourceId;
      this.bookUrl = bookUrl;
   }

   // 反序列化构造器：sourceId 与 bookUrl 都必填
   public SwitchSourceRequest(int seen, String sourceId, String bookUrl) {
      // Mask 3 means bit 1 (sourceId) and bit 2 (bookUrl). seen = 1 gives 1 & 3 = 1, so decoding
      // fails.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, SwitchSourceRequest$$serializer.INSTANCE.getDescriptor());
         // Never reached, because the call above throws. It lets Java treat the branch as ending,
         // so the final fields stay definitely assigned.
         throw new KotlinNothingValueException();
      } else {
       this.sourceId = sourceId;
      this.bookUrl = bookUrl;
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof SwitchSourceRequest)) {
         return false;
      } else {
      SwitchSourceRequest that = (SwitchSourceRequest)other;
      if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.bookUrl, that.bookUrl)) {
         return false;
      } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
    // For a sourceId hash h and a bookUrl hash b, the result is h * 31 + b.
    int result = this.sourceId.hashCode() * 31;
     return this.bookUrl.hashCode() + result;
   }

   @Override
   public final String toString() {
    String sourceId = this.sourceId;
      String bookUrl = this.bookUrl;
      return "SwitchSourceRequest(sourceId=" + sourceId + ", bookUrl=" + bookUrl + ")";
   }

    public static kotlinx.serialization.KSerializer serializer() { return Companion.serializer(); }
}
