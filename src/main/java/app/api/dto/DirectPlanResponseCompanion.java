/*
 * Supplies serializer(), which returns the DirectPlanResponse serializer singleton used to decode
 * direct-plan replies.
 */
package app.api.dto;

import com.valsanor.reader.data.api.DirectPlanResponse$$serializer;

import kotlinx.serialization.KSerializer;

public final class DirectPlanResponseCompanion {
   public final KSerializer serializer() {
      return DirectPlanResponse$$serializer.INSTANCE;
   }
}
