/*
 * Error body that carries a message and a code string. It is decoded by a bit-mask constructor
 * that turns either absent field into an empty string, and equality and hashing cover both fields.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {

   public static final ErrorResponseCompanion Companion = new ErrorResponseCompanion();
    public final String error;
   public final String code;

   // 反序列化构造器：seen 的各位表示对应字段是否出现，缺失时取默认值
   public ErrorResponse(int seen, String error, String code) {
      // Bit 1 is error and bit 2 is code. With seen = 1 the code falls back to "".
      if (0 != (seen & 1)) {
         this.error = error;
      } else {
        this.error = "";
      }

      if ((seen & 2) == 0) {
         this.code = "";
      } else {
         this.code = code;
      }
   }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
      return true;
      } else if (!(other instanceof ErrorResponse)) {
      return false;
      } else {
      ErrorResponse that = (ErrorResponse)other;
      if (!Intrinsics.areEqual(this.error, that.error)) {
         return false;
      } else if (!Intrinsics.areEqual(this.code, that.code)) {
         return false;
      } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
    // Calls hashCode() directly on both strings, so both must be non-null here; a null would throw
    // NullPointerException.
    int result = this.error.hashCode();
      return result * 31 + this.code.hashCode();
   }

   @Override
   public final String toString() {
    String error = this.error;
      String code = this.code;
      return "ErrorResponse(error=" + error + ", code=" + code + ")";
   }
}
