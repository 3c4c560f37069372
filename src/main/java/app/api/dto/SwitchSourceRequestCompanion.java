/*
 * Supplies serializer(), which returns the SwitchSourceRequest serializer singleton;
 * SwitchSourceRequest.serializer() reaches the same singleton.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SwitchSourceRequest$$serializer;

import kotlinx.serialization.KSerializer;

public final class SwitchSourceRequestCompanion {
   public final KSerializer serializer() {
      return SwitchSourceRequest$$serializer.INSTANCE;
   }
}
