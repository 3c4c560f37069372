/*
 * Holds serializer(), which returns the HealthResponse serializer singleton used to decode health
 * replies.
 */
package app.api.dto;

import com.valsanor.reader.data.api.HealthResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class HealthResponseCompanion {
   public final KSerializer serializer() {
      return HealthResponse$$serializer.INSTANCE;
   }
}
