/*
 * Returns the ErrorResponse serializer singleton through serializer(), for decoding error bodies.
 */
package app.api.dto;

import com.valsanor.reader.data.api.ErrorResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class ErrorResponseCompanion {
   public final KSerializer serializer() {
      return ErrorResponse$$serializer.INSTANCE;
   }
}
