/*
 * Exposes serializer(), which returns the DirectPlanDto serializer singleton used to decode plan
 * entries.
 */
package app.api.dto;

import com.valsanor.reader.data.api.DirectPlanDto$$serializer;

import kotlinx.serialization.KSerializer;

public final class DirectPlanDtoCompanion {
   public final KSerializer serializer() {
      return DirectPlanDto$$serializer.INSTANCE;
   }
}
